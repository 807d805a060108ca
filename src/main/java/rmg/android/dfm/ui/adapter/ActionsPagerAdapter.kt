/*
 * Supplies ViewPager pages, one per Infoblock, each an inflated image view showing the block's
 * picture and passing taps on it to the click callback. instantiateItem adds each page to the
 * container and returns that same view as the page key, so isViewFromObject matches by identity
 * and destroyItem removes exactly that view.
 */
package rmg.android.dfm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import rmg.android.dfm.R
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.extensions.loadImage

class ActionsPagerAdapter(private val context: Context,
                          private var infoblocks: List<Infoblock>,
                          private val infoblockClickListener: (infoblock: Infoblock) -> Unit) : PagerAdapter() {

    /**
     * Set by the pager through setPrimaryItem each time it reports its primary page; it stays null
     * until the first such call.
     */
    private var currentPosition: Int? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentPosition = position
    }

    override fun getCount(): Int = infoblocks.size

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // below and then returned as the page key.
        val view = LayoutInflater.from(context).inflate(R.layout.v_action_image, viewGroup, false) as ViewGroup
        val ivAction = view.findViewById<ImageView>(R.id.ivAction)
        val infoblock = infoblocks[position]
        ivAction.loadImage(infoblock.picture?.url ?: "")
        ivAction.setOnClickListener { infoblockClickListener.invoke(infoblock) }
        viewGroup.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return infoblocks[position].name ?: ""
    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, view: Any) {
        (view as View).let { viewGroup.removeView(it) }
    }
}
