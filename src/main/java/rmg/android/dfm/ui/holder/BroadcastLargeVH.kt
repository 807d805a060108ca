/*
 * Binds a Broadcast into a large item view. The cover image is loaded from the picture URL, and
 * the body is rendered as HTML text. Either one falls back to an empty string when its value is
 * null.
 */
package rmg.android.dfm.ui.holder

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import kotlinx.android.extensions.LayoutContainer

import rmg.android.dfm.R
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.extensions.loadImage

import ru.lliepmah.lib.DefaultViewHolder

class BroadcastLargeVH(override val containerView: View) : DefaultViewHolder<Broadcast>(containerView), LayoutContainer {

  override fun bind(model: Broadcast) {
    containerView.findViewById<ImageView>(R.id.ivCover)
        .loadImage(model.picture?.url ?: "")

    containerView.findViewById<TextView>(R.id.tvBroadcastDescription)
        .text = Html.fromHtml(model.body ?: "")
  }
}
