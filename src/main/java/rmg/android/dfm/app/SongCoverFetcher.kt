/*
 * Glide data fetcher that turns a played song into an image stream. loadData asks the
 * application's cover services for the song's cover URL and then hands the download to Glide's
 * HTTP URL loader. The HTTP fetcher of that load is kept so that cleanup and cancel reach it;
 * before loadData runs, both do nothing.
 */
package rmg.android.dfm.app

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader
import java.io.InputStream
import rmg.droid.rmgcore.entity.HistorySong

class SongCoverFetcher(val context: Context?,
        val factories: GenericLoaderFactory?,
        val model: HistorySong,
        val app: DfmApp,
        val width: Int,
        val height: Int) : DataFetcher<InputStream> {

    val glideUrlLoader: ModelLoader<GlideUrl, InputStream> =
            HttpUrlGlideUrlLoader.Factory().build(context, factories)

    // The HTTP fetcher of the current load; its stream and connection close with this one.
    private var httpFetcher: DataFetcher<InputStream>? = null

    /**
     * The model's toString is the cache key, so songs with equal strings share a cached cover.
     */
    override fun getId(): String = model.toString()

    override fun cleanup() {
        httpFetcher?.cleanup()
    }

    override fun cancel() {
        httpFetcher?.cancel()
    }

    override fun loadData(priority: Priority?): InputStream {
        val artist = model.artist
        val song = model.song
        val glideUrl = if (artist != null && song != null) {
            // map queries every service in list order before the first non-blank cover URL is
            // picked; without both artist and song no service is asked.
            app.coverServices.map { it.loadSongInfo(artist, song) }
                    .firstOrNull { it != null && !it.coverUrl.isBlank() }
                    ?.let { GlideUrl(it.coverUrl) } ?: GlideUrl("")
        } else GlideUrl("")

        val resourceFetcher = glideUrlLoader.getResourceFetcher(glideUrl, width, height)
        httpFetcher = resourceFetcher

        return resourceFetcher.loadData(priority)
    }
}
