/*
 * Channel item for square layouts; it hands both click callbacks to ChannelVH and binds exactly as
 * its parent does.
 */
package rmg.android.dfm.ui.holder

import android.view.View

import rmg.android.dfm.ui.model.ChannelModel

class ChannelSquareVH(itemView: View,
                      onChannelClick: (ChannelModel) -> Unit,
                      onPlaybackChanged: (ChannelModel) -> Unit)
  : ChannelVH(itemView, onChannelClick, onPlaybackChanged) {

  override fun bind(channel: ChannelModel) {
    super.bind(channel)
  }
}
