/*
 * List view holder that fills one action's row: date, circular cover, title and a winners line.
 */
package rmg.android.dfm.ui.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import rmg.android.dfm.R
import rmg.android.dfm.entity.Action
import rmg.android.dfm.extensions.loadImage
import ru.lliepmah.lib.DefaultViewHolder

class ActionSingleVH(itemView: View) : DefaultViewHolder<Action>(itemView) {
    val context: Context = itemView.context
    val tvActionDate: TextView = itemView.findViewById(R.id.tvActionDate)
    val ivActionCover: ImageView = itemView.findViewById(R.id.ivActionCover)
    val tvActionTitle: TextView = itemView.findViewById(R.id.tvActionTitle)
    val tvActionWinner: TextView = itemView.findViewById(R.id.tvActionWinner)

    override fun bind(action: Action) {
        // A missing creation date shows as empty text.
        tvActionDate.text = action.created_at?.dateFormatted?:""

        ivActionCover.loadImage(action.picture_path, transformToCircle = true)

        tvActionTitle.text = action.name

        val winnersCount = action.winners.size

        // No winners gives empty text; otherwise the count picks the plural form and the names,
        // joined with commas, fill it, e.g. winners A and B give count 2 and argument "A, B".
        tvActionWinner.text = if (winnersCount == 0) "" else
            context.resources.getQuantityString(
            R.plurals.winners,
            winnersCount,
            TextUtils.join(", ", action.winners)
        )
    }
}
