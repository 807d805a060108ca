/*
 * Binds a ChannelModel into a channel item view and sends taps to two callbacks, one for the whole
 * item and one for the playback button. The views are looked up once, at construction. bind stores
 * the channel so that the listeners set in init can pass on the last bound channel. It then sets
 * the cover, title, description, text color and playback button from the model. The playback
 * button's icon and background both follow the channel's playback state.
 */
package rmg.android.dfm.ui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import rmg.android.Dfm.R
import rmg.android.dfm.app.Config
import rmg.android.dfm.ui.model.ChannelModel
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState

import ru.lliepmah.lib.DefaultViewHolder

open class ChannelVH(
    itemView: View,
    val onChannelClick: (ChannelModel) -> Unit,
    val onPlaybackChanged: (ChannelModel) -> Unit
) : DefaultViewHolder<ChannelModel>(itemView) {

  val context: Context = itemView.context

  val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
  val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
  val tvDesc: TextView = itemView.findViewById(rmg.android.dfm.R.id.tvDesc)
  val ivPlayback: ImageView = itemView.findViewById(rmg.android.dfm.R.id.ivPlayback)
  /**
   * Last bound channel; it stays null until the first bind, so taps before then do nothing.
   */
  private var mChannel: ChannelModel? = null

  init {
    itemView.setOnClickListener { if (mChannel != null) onChannelClick(mChannel!!) }
    ivPlayback.setOnClickListener { if (mChannel != null) onPlaybackChanged(mChannel!!) }
  }

  override fun bind(channel: ChannelModel) {
    mChannel = channel

    // The cover URL is Config.BASE_URL with the channel's imageUrl appended directly; coverRes is
    // shown while the image loads.
    Glide.with(ivCover.context)
        .load("${Config.BASE_URL}${channel.imageUrl}")
        .asBitmap()
        .placeholder(channel.coverRes)
        .animate(rmg.android.dfm.R.anim.pop_win_content_fade_in)
        .centerCrop()
        .into(ivCover)

    tvTitle.text = channel.title
    tvDesc.text = channel.description

    ivPlayback.setBackgroundResource(getBackground(channel))
    ivPlayback.setImageResource(getPlaybackImage(channel))
    // lightText picks white for both text views, otherwise black.
    val textColor = ContextCompat.getColor(context,
        if (channel.lightText) rmg.android.dfm.R.color.white else rmg.android.dfm.R.color.black)
    tvTitle.setTextColor(textColor)
    tvDesc.setTextColor(textColor)
  }

  @DrawableRes
  private fun getPlaybackImage(channel: ChannelModel): Int {
    // PLAYING and LOADING show the pause icon; PAUSED, ERROR or a null state show the play icon.
    // getBackground below uses the same grouping to choose colorAccent or light_grey.
    return when (channel.state) {
      PlaybackState.PLAYING,
      PlaybackState.LOADING -> rmg.android.dfm.R.drawable.ic_channel_pause
      PlaybackState.PAUSED,
      PlaybackState.ERROR,
      null -> rmg.android.dfm.R.drawable.ic_channel_play
    }
  }

  @ColorRes
  private fun getBackground(channel: ChannelModel): Int {
    return when (channel.state) {
      PlaybackState.PLAYING,
      PlaybackState.LOADING -> rmg.android.dfm.R.color.colorAccent
      PlaybackState.PAUSED,
      PlaybackState.ERROR,
      null -> rmg.android.dfm.R.color.light_grey
    }
  }

}
