/*
 * Binds a Broadcast into a podcast row showing its cover and name. When the row root is tapped, it
 * passes the bound broadcast to the callback.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlinx.android.extensions.LayoutContainer

import rmg.android.dfm.R
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.extensions.loadImage

import ru.lliepmah.lib.DefaultViewHolder

class PodcastVH(itemView: View,
                onPodcastClickListener: (Broadcast) -> Unit) :
    DefaultViewHolder<Broadcast>(itemView), LayoutContainer {

  override val containerView: View = itemView

  /**
   * This is set on each bind; the root's click listener from init reads it, so bind must run
   * before any tap.
   */
  private lateinit var broadcastModel: Broadcast

  init {
    containerView.findViewById<ConstraintLayout>(R.id.liPodcastRoot).setOnClickListener {
      onPodcastClickListener(broadcastModel)
    }
  }

  override fun bind(broadcast: Broadcast) {
    broadcastModel = broadcast

    // A null picture gives loadImage an empty URL.
    containerView.findViewById<ImageView>(R.id.ivCover).loadImage(broadcastModel.picture?.url ?: "")
    containerView.findViewById<TextView>(R.id.tvTitle).text = broadcastModel.name
  }
}
