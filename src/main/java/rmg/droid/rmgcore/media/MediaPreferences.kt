package rmg.droid.rmgcore.media

import rmg.droid.rmgcore.R
import rmg.droid.rmgcore.ui.custom.CoverTransform

/**
 * The app's resource ids for the player: notification icon, pager margins and the per-channel
 * fallback arrays. channelProgramIds 0 means no program id array.
 */
data class MediaPreferences(
    val notificationIcon: Int,
    val viewPagerMargin: Int,
    val viewPagerPageMargin: Int,
    val channelLabels: Int,
    val channelMediaStreams: Int,
    val channelDataStreams: Int,
    val channelJingleLabels: Int,
    val labelYouAreListen: Int,
    val channelCoverPlaceholders: Int,
    val channelGoNetwork: Int,
    val channelIds: Int,
    val coverTransform: CoverTransform,
    val programsUrl: String,
    val channelProgramIds: Int = 0,
    val channelBlockPlaceholders: Int = R.array.channel_block_placeholders
)
