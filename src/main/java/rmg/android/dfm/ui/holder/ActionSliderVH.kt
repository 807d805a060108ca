/*
 * View holder that shows an announcement's infoblocks in a swipeable ViewPager with a page
 * indicator. When a win-click callback is given, it also shows the body and date of the selected
 * page and a button that passes that page's infoblock to the callback. Without one, those views
 * are hidden and page changes are not tracked. bind and onPageSelected share the current
 * announcement and selected infoblock.
 */
package rmg.android.dfm.ui.holder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import rmg.android.dfm.R
import rmg.android.dfm.entity.ActionsAnnouncement
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.ui.adapter.ActionsPagerAdapter
import ru.lliepmah.lib.DefaultViewHolder

class ActionSliderVH(itemView: View,
                     onActionWinClick: ((Infoblock) -> Unit)?,
                     private val onInfoblockClick: (Infoblock) -> Unit
) : DefaultViewHolder<ActionsAnnouncement>(itemView), ViewPager.OnPageChangeListener {
    private val context = itemView.context
    private val vpActions: ViewPager = itemView.findViewById<ViewPager>(R.id.vpActions)
    private val piActions: PageIndicatorView = itemView.findViewById<PageIndicatorView>(R.id.piActions)

    private val tvActionBody: TextView = itemView.findViewById<TextView>(R.id.tvActionBody)
    private val tvActionDate: TextView = itemView.findViewById<TextView>(R.id.tvActionDate)
    private val btnActionWin: Button = itemView.findViewById<Button>(R.id.btnActionWin)

    /**
     * Set by bind and read by onPageSelected; the win button reports whatever mSelectedAction
     * holds at click time.
     */
    private var mAnnouncement: ActionsAnnouncement? = null
    private var mSelectedAction: Infoblock? = null

    init {
        // One visibility rule covers the body, date and button, so they appear or hide together.
        val visibility = if (onActionWinClick != null) View.VISIBLE else View.GONE
        tvActionBody.visibility = visibility
        tvActionDate.visibility = visibility
        btnActionWin.visibility = visibility

        if (onActionWinClick != null) {
            btnActionWin.setOnClickListener(
                { v: View ->
                    mSelectedAction?.let (onActionWinClick)
                }
            )

            // Registered only with a callback, since the page listener exists to keep the body,
            // date and button target in step with the page.
            vpActions.addOnPageChangeListener(this)
        }
    }

    override fun bind(announcement: ActionsAnnouncement) {
        mAnnouncement = announcement
        // A fresh adapter on each bind, so a recycled holder shows only the new announcement's
        // pages.
        val pagerAdapter = ActionsPagerAdapter(context, announcement.infoblocks, onInfoblockClick)
        vpActions.adapter = pagerAdapter

        piActions.setViewPager(vpActions)
        piActions.setSelection(0)
        // ViewPager does not call onPageSelected for the initial page, so page 0 is applied here.
        // With no infoblocks the previous announcement's selection and texts are cleared instead.
        if (announcement.infoblocks.isNotEmpty()) {
            onPageSelected(0)
        } else {
            mSelectedAction = null
            tvActionBody.text = ""
            tvActionDate.text = ""
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // getOrNull returns null for an out-of-range position, which leaves the texts as they
        // were.
        mSelectedAction = mAnnouncement?.infoblocks?.getOrNull(position)
        mSelectedAction?.apply {
            tvActionBody.text = body
            tvActionDate.text = created_at?.dateFormatted?:""
        }
    }
}
