/*
 * Fetches track details through Last.fm's track.getInfo method and turns them into a TrackInfo.
 * loadSongInfo builds the query from baseUrl, artist and song, runs one blocking GET, walks track,
 * album and image in the JSON, and takes the first image after sorting with compareSizes.
 */
package rmg.droid.rmgcore.media.cover

import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object LastFmCoversService : CoverService {
    /** Root of the look-up service: the system property "covers.url", else http://ws.audioscrobbler.com. */
    val baseUrl: String get() = System.getProperty("covers.url") ?: "http://ws.audioscrobbler.com"

    override fun loadSongInfo(artist: String, song: String): TrackInfo? {
        val client = OkHttpClient()
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegment("2.0")
            .addQueryParameter("method", "track.getInfo")
            .addQueryParameter("api_key", "YOUR_LASTFM_API_KEY")
            .addQueryParameter("artist", artist)
            .addQueryParameter("track", song)
            .addQueryParameter("format", "json")
            .build()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val response =
            try {
                client.newCall(request)
                    .execute()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                null
            }
        val responseString = response?.body?.string() ?: return null
        // A missing track, album or image key ends the call with null, since return inside apply
        // leaves loadSongInfo.
        JSONObject(responseString).apply {
            if (!has("track")) return null
            val track = getJSONObject("track")
            if (!track.has("album")) return null
            val album = track.getJSONObject("album")
            if (!album.has("image")) return null
            val images = album.getJSONArray("image")
            // The #text of the first sorted image becomes the cover; an empty image array leaves
            // the cover as an empty string.
            var coverUrl: String? = null
            (0 until images.length()).map { images.getJSONObject(it) }.sortedWith(::compareSizes)
                .firstOrNull()?.apply {
                    coverUrl = getString("#text")
                }
            // Without a duration key the track is taken as 180000, three minutes in milliseconds.
            val duration = if (track.has("duration")) track.getInt("duration") else 3 * 60 * 1000
            val coverUrlString = coverUrl ?: ""
            Log.d(this@LastFmCoversService.javaClass.name, "loadSongInfo-> lastFm cover=$coverUrlString")
            return TrackInfo(coverUrlString, duration)
        }
    }

    /**
     * Sorts descending by position in CoversManager.SIZES, so sizes listed later come first; a
     * size not in the list gets index -1 and sorts after every listed one.
     */
    private fun compareSizes(jsonObject: JSONObject, otherObject: JSONObject): Int =
        CoversManager.SIZES.indexOf(otherObject.getString("size")) -
                CoversManager.SIZES.indexOf(jsonObject.getString("size"))
}
