/*
 * Shows a title and date row; the arrow is set once at construction, and bind only replaces the
 * two texts.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.TextView

import kotlinx.android.extensions.LayoutContainer

import rmg.android.dfm.R
import rmg.android.dfm.ui.model.TitleDateModel

import ru.lliepmah.lib.DefaultViewHolder

class TitleDateVH(
        itemView: View
) : DefaultViewHolder<TitleDateModel>(itemView), LayoutContainer {

    override val containerView: View = itemView

    init {
        // Arguments are the left, top, right and bottom drawable ids; 0 leaves that side empty, so
        // only the right arrow appears.
        containerView.findViewById<TextView>(R.id.tvDate).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_grey, 0)
    }

    override fun bind(titleDate: TitleDateModel) {
        containerView.findViewById<TextView>(R.id.tvTitle).text = titleDate.title
        containerView.findViewById<TextView>(R.id.tvDate).text = titleDate.date
    }
}
