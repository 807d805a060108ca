/*
 * Shows a single title string; the TextView is looked up once per holder, and bind only replaces
 * its text.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.TextView

import rmg.android.Dfm.R

import ru.lliepmah.lib.DefaultViewHolder

class TitleVH(itemView: View) : DefaultViewHolder<String>(itemView) {

    val tvTitle = itemView.findViewById(R.id.tvTitle) as TextView

    override fun bind(text: String) {
        tvTitle.text = text
    }
}
