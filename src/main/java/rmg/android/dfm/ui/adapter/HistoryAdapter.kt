/*
 * Shows a list of played songs with artist, title, cover and a like button, backed by the items
 * list. Each holder keeps the song it was last bound to. Tapping like toggles the button's
 * selected state, stores or removes the like through the preference extensions, runs a flip
 * animation that sets the icon, and reports the song to analytics. bind reads the stored like
 * state, so a recycled holder shows the current state of each song.
 */
package rmg.android.dfm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.imageResource
import rmg.android.dfm.R
import rmg.android.dfm.extensions.loadSongCover
import rmg.droid.rmgcore.analytics.AnalyticsService
import rmg.droid.rmgcore.entity.HistorySong
import rmg.droid.rmgcore.extensions.AnimationType
import rmg.droid.rmgcore.extensions.inAnimation
import rmg.droid.rmgcore.extensions.outAnimation
import rmg.droid.rmgcore.extensions.playWith
import rmg.droid.rmgcore.preferences.isSoundLiked
import rmg.droid.rmgcore.preferences.removeSoundLiked
import rmg.droid.rmgcore.preferences.setSoundLiked

class HistoryAdapter(var items: List<HistorySong>,
                     val mAnalytics: AnalyticsService) : RecyclerView.Adapter<HistoryAdapter.HistoryHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.l_history_song, parent, false) as ViewGroup
        return HistoryAdapter.HistoryHolder(view, mAnalytics)
    }

    class HistoryHolder(item: ViewGroup,
                        val mAnalytics: AnalyticsService) : RecyclerView.ViewHolder(item) {

        private val tvArtist = item.findViewById<TextView>(rmg.android.Dfm.R.id.tvArtist)
        private val tvTitle = item.findViewById<TextView>(rmg.android.Dfm.R.id.tvTitle)
        private val btnLike = item.findViewById<ImageView>(rmg.android.Dfm.R.id.btnLike)
        private val ivTrackCover = item.findViewById<ImageView>(R.id.ivTrackCover)
        private val context = item.context

        /**
         * Assigned in bind and read by the like listener. The holder must be bound before the
         * button is clicked, because reading an unassigned lateinit property throws.
         */
        private lateinit var historySong: HistorySong

        private fun setLiked(isLiked: Boolean) {
            if (isLiked) context?.let { it.setSoundLiked(historySong) }
            else context?.let { it.removeSoundLiked(historySong) }
        }

        private fun flipLike() {
            context?.let { context ->
                context.outAnimation(AnimationType.FLIP_FAST)?.playWith(btnLike, {
                    // This lambda is passed to playWith with the out-animation. It sets the icon
                    // from isSelected, which the click listener has already toggled, and then
                    // starts the in-animation on the same button.
                    btnLike.imageResource = if (btnLike.isSelected) R.drawable.ic_like_selected else R.drawable.ic_like
                    context.inAnimation(AnimationType.FLIP_FAST)?.playWith(btnLike)
                })
            }
        }

        init {
            btnLike.setOnClickListener {
                // The state is toggled first so that setLiked and the icon chosen in flipLike both
                // use the new value.
                btnLike.isSelected = !btnLike.isSelected
                setLiked(btnLike.isSelected)
                flipLike()
                mAnalytics.likeSong(historySong)
            }
        }

        fun bind(song: HistorySong) {
            historySong = song
            tvArtist.text = song.artist
            tvTitle.text = song.song
            ivTrackCover.loadSongCover(song)
            // Falls back to not liked when the view has no context.
            btnLike.isSelected = context?.let { it.isSoundLiked(song) } ?: false
            btnLike.imageResource = if (btnLike.isSelected) R.drawable.ic_like_selected else R.drawable.ic_like
        }

    }
}
