/*
 * Shows a section heading by writing the same string into both tvBackground and tvForeground, so
 * the two views always hold identical text.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.TextView

import rmg.android.dfm.R

import ru.lliepmah.lib.DefaultViewHolder

class SectionTitleVH(itemView: View) : DefaultViewHolder<String>(itemView) {

    val tvBackground = itemView.findViewById(R.id.tvBackground) as TextView
    val tvForeground = itemView.findViewById(R.id.tvForeground) as TextView

    override fun bind(text: String) {
        tvBackground.text = text
        tvForeground.text = text
    }
}
