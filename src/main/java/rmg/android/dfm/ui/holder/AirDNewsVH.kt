/*
 * View holder that shows up to four air times from an AirDNewsModel, one per fixed TextView.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import rmg.android.dfm.R
import rmg.android.dfm.ui.model.AirDNewsModel
import ru.lliepmah.lib.DefaultViewHolder

class AirDNewsVH(itemView: View) : DefaultViewHolder<AirDNewsModel>(itemView),
    LayoutContainer {
    override val containerView: View
        get() = itemView

    /**
     * Looked up on first access, in the order tvTime1 to tvTime4, matching the indices into times.
     */
    private val timeViews by lazy { arrayOf<TextView>(
        containerView.findViewById(R.id.tvTime1),
        containerView.findViewById(R.id.tvTime2),
        containerView.findViewById(R.id.tvTime3),
        containerView.findViewById(R.id.tvTime4)
    )}

    private var airDNewsModel: AirDNewsModel? = null

    override fun bind(model: AirDNewsModel) {
        airDNewsModel = model
        // Each slot shows the time at its index or hides; e.g. three times show tvTime1 to tvTime3
        // and hide tvTime4, and entries past the fourth are not shown.
        timeViews.forEachIndexed { index, view ->
            if (model.times.size > index) {
                view.text = model.times[index]
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

    }
}
