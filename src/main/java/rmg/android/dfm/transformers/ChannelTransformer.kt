/*
 * Maps a Channel entity to a ChannelModel for the UI. transform takes the player's playback state
 * only for the channel it is on, and passes that state, or null, into the model and into
 * getDescription, which picks the subtitle text; getPlayingTitle builds a styled "title - artist"
 * line during playback.
 */
package rmg.android.dfm.transformers

import android.content.Context

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import javax.inject.Inject

import rmg.android.dfm.R
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.model.ChannelModel
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.media.MediaPlayerService

import ru.kodep.quickeaters.di.PerFragment

import unnamed.Truss

@PerFragment
class ChannelTransformer @Inject constructor(private val context: Context,
                                             private val app: DfmApp) : EntityTransformer<Channel, ChannelModel> {

    override fun transform(from: Channel): ChannelModel {

        // The playback state only applies to the channel the bound player is currently on
        val playbackState = if (app.mediaRepository.channel == from && app.serviceBound) {
            app.mediaRepository.playbackState
        } else {
            null
        }
        return ChannelModel(from.programId,
                from.channelName,
                getDescription(playbackState, from),
                from.logoPath ?: "",
                from.coverRes,
                from.lightText,
                playbackState)
    }

    /**
     * A null state means this is not the playing channel, so its own description (or empty text)
     * shows; on the current channel, PAUSED still shows the track, while LOADING shows the loading
     * label.
     */
    private fun getDescription(state: MediaPlayerService.PlaybackState?, channel: Channel): CharSequence =
            when (state) {
                null -> channel.description ?: ""
                MediaPlayerService.PlaybackState.PLAYING,
                MediaPlayerService.PlaybackState.PAUSED -> getPlayingTitle(channel)
                MediaPlayerService.PlaybackState.LOADING -> context.getString(R.string.label_loading)
                MediaPlayerService.PlaybackState.ERROR -> context.getString(R.string.label_error_loading)
            }

    private fun getPlayingTitle(from: Channel): CharSequence = from.run {
        // Only the artist sits inside the pushed typeface span, so the title and separator keep
        // the default font.
        Truss()
                .append(title)
                .append(" - ")
                .pushSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, "fonts/GothaProNarMed.otf")))
                .append(artist)
                .popSpan()
                .build()
    }

}
