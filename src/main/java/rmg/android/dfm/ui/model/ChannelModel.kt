/*
 * An immutable data class compared by all seven fields; state may be null.
 */
package rmg.android.dfm.ui.model

import rmg.droid.rmgcore.media.MediaPlayerService

data class ChannelModel(
        val id: String,
        val title: CharSequence,
        val description: CharSequence,
        val imageUrl: String,
        val coverRes: Int,
        val lightText: Boolean,
        val state: MediaPlayerService.PlaybackState?
)
