package rmg.droid.rmgcore.media.cover

/**
 * Looks up a song's cover and length; blocking, so call it off the main thread.
 */
interface CoverService {
    fun loadSongInfo(artist: String, song: String): TrackInfo?
}
