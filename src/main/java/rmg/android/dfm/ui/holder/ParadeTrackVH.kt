/*
 * Binds a ParadeTrackModel into a chart row and sends like taps and play taps to two callbacks.
 * Listeners are set once in init, on the like button and on the row root. bind saves the model
 * that those listeners pass on. It then fills the pause marker, order, cover, title, artist and
 * like state, looking up each view by id on every bind.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlinx.android.extensions.LayoutContainer

import rmg.android.dfm.R
import rmg.android.dfm.extensions.loadImage
import rmg.android.dfm.ui.custom.CheckableImageButton
import rmg.android.dfm.ui.model.ParadeTrackModel

import ru.lliepmah.lib.DefaultViewHolder

class ParadeTrackVH(
  itemView: View,
  private val onParadeTrackLikeListener: (ParadeTrackModel) -> Unit,
  private val onTrackPlayListener: (ParadeTrackModel) -> Unit
) : DefaultViewHolder<ParadeTrackModel>(itemView), LayoutContainer {

  override val containerView: View = itemView

  /**
   * This must be set by bind before either listener from init runs.
   */
  private lateinit var paradeTrackModel: ParadeTrackModel

  init {
    containerView.findViewById<CheckableImageButton>(R.id.btnLike)
        .setOnClickListener { onParadeTrackLikeListener(paradeTrackModel) }
    containerView.findViewById<ConstraintLayout>(R.id.lAirRoot)
        .setOnClickListener { onTrackPlayListener(paradeTrackModel) }
  }

  override fun bind(model: ParadeTrackModel) {
    paradeTrackModel = model

    // The pause marker is shown only while the track is playing; otherwise it is GONE and takes no
    // space.
    containerView.findViewById<ImageView>(R.id.ivPause).visibility =
        if (model.isPlaying) View.VISIBLE else View.GONE
    // The order number is shown as plain text, e.g. 3 becomes "3".
    containerView.findViewById<TextView>(R.id.tvOrder).text = "${model.order}"
    containerView.findViewById<ImageView>(R.id.ivSongCover).loadImage(model.imageUrl)
    containerView.findViewById<TextView>(R.id.ivSongTitle).text = model.title
    containerView.findViewById<TextView>(R.id.tvSongArtist).text = model.artist

    // The like button's checked state mirrors isFavorited on every bind, so a recycled row never
    // keeps the previous track's state.
    containerView.findViewById<CheckableImageButton>(R.id.btnLike).isChecked = model.isFavorited
  }
}
