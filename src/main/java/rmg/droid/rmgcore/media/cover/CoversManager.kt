package rmg.droid.rmgcore.media.cover

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import okhttp3.OkHttpClient
import okhttp3.Request
import rmg.droid.rmgcore.app.CoreRMGApp
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.entity.Cover
import rmg.droid.rmgcore.entity.Track

/**
 * Finds the cover of a channel's current track through the app's cover services. Blocking, so call
 * it off the main thread.
 */
class CoversManager(private val context: Context) {

    private val client = OkHttpClient()
    private val urls = LruCache<String, String>(50)

    /**
     * The placeholders alone for a default track or a channel without covers; otherwise the first
     * non-blank cover URL of the services, with its bitmap cached in the Cover.
     */
    fun loadCover(channel: Channel, track: Track): Cover {
        if (track.isDefault || !channel.isHaveCover) return Cover(channel.coverRes, channel.blockCoverRes)
        val key = "${track.artist}_${track.title}"
        val url = urls.get(key) ?: services().asSequence()
            .mapNotNull { runCatching { it.loadSongInfo(track.artist, track.title) }.getOrNull()?.coverUrl }
            .firstOrNull { it.isNotBlank() }
            ?.also { urls.put(key, it) }
        return Cover(channel.coverRes, channel.blockCoverRes, url).apply {
            if (url != null) cachedBmp = download(url)
        }
    }

    private fun services(): List<CoverService> = (context.applicationContext as CoreRMGApp).coverServices

    private fun download(url: String) = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) }
        }
    } catch (e: Exception) {
        Log.w(CoversManager::class.java.name, "cover $url: $e")
        null
    }

    companion object {
        /** Last.fm image sizes, smallest first. */
        val SIZES = listOf("small", "medium", "large", "extralarge", "mega")
    }
}
