/*
 * Holds a cover image URL, possibly empty, and a track duration.
 */
package rmg.droid.rmgcore.media.cover

data class TrackInfo(
    val coverUrl: String,
    val trackDuration: Int
)
