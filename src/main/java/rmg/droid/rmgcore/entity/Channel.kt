package rmg.droid.rmgcore.entity

import rmg.droid.rmgcore.media.cover.CoversManager

/**
 * One station and what it plays now. Equality is by identity; the player service fills track,
 * cover and songsHistory while the station plays.
 */
class Channel(
    val label: String,
    val url: String,
    val onlineUrl: String,
    val jingleLabel: String,
    val youAreListenLabel: String,
    val coverPlaceholderResId: Int,
    val blockPlaceholderResId: Int,
    val logoUrl: String,
    val description: String?,
    val loader: CoversManager,
    val isHaveCover: Boolean,
    val programId: String,
    val lightText: Boolean
) {
    val channelName: String get() = label
    val logoPath: String? get() = logoUrl
    val coverRes: Int get() = coverPlaceholderResId
    val blockCoverRes: Int get() = blockPlaceholderResId
    val defaultArtist: String get() = jingleLabel

    /**
     * Shown while no song is detected: "you are listening" over the jingle label.
     */
    val defaultTrack: Track get() = Track(jingleLabel, youAreListenLabel, true)

    var track: Track = defaultTrack
    var cover: Cover = Cover(coverRes, blockCoverRes)
    var songsHistory: List<HistorySong>? = null

    val title: String get() = track.title
    val artist: String get() = track.artist
}
