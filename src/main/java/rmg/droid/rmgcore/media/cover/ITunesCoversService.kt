/*
 * Looks up a song on the iTunes search endpoint and turns the first result into a TrackInfo with a
 * cover URL and a duration. loadSongInfo builds the query from baseUrl, runs one GET that blocks
 * the calling thread, then reads the JSON body, returning null when the request fails or nothing
 * usable comes back.
 */
package rmg.droid.rmgcore.media.cover

import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object ITunesCoversService : CoverService {
    /** Root of the look-up service: the system property "covers.url", else http://itunes.apple.com. */
    val baseUrl: String get() = System.getProperty("covers.url") ?: "http://itunes.apple.com"

    override fun loadSongInfo(artist: String, song: String): TrackInfo? {
        val client = OkHttpClient()
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegment("search")
            .addQueryParameter("term", "$artist $song")
            .addQueryParameter("media", "music")
            .addQueryParameter("entity", "song")
            .build()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        // A thrown network error is printed and becomes null, so the caller gets the same null as
        // for an empty search.
        val response =
            try {
                client.newCall(request)
                    .execute()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                null
            }
        val responseString = response?.body?.string() ?: return null
        // Inside apply, return leaves loadSongInfo itself, so each guard ends the whole look-up
        // with null.
        JSONObject(responseString).apply {
            if (!has("results")) return null
            val results = getJSONArray("results")
            if (results.length() == 0) return null
            var coverUrl: String? = null
            var duration: Int? = null
            // Only the first result is read; the 100x100 token in its artwork URL is rewritten to
            // 600x600.
            results.getJSONObject(0).apply {
                if (has("artworkUrl100")) coverUrl = getString("artworkUrl100").replace(
                    "100x100",
                    "600x600"
                )
                if (has("trackTimeMillis")) duration = getInt("trackTimeMillis")
            }
            val coverUrlString = coverUrl ?: ""
            val durationInt = duration ?: 0
            Log.d(this@ITunesCoversService.javaClass.name, "loadSongInfo->itunes cover=$coverUrl")
            // Null only when both fields are absent: artwork without trackTimeMillis gives
            // TrackInfo(url, 0), a duration alone gives an empty cover URL.
            if (coverUrl == null && duration == null) return null
            return TrackInfo(coverUrlString, durationInt)
        }
    }

}
