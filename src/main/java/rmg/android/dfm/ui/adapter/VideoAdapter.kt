package rmg.android.dfm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import rmg.android.dfm.R
import rmg.android.dfm.databinding.LiVideoBinding
import rmg.android.dfm.entity.Video
import rmg.android.dfm.extensions.openUrl

/**
 * Video rows: cover, title and how long ago the video was published. A tap opens its link.
 */
class VideoAdapter(val videos: List<Video>) : RecyclerView.Adapter<VideoAdapter.VideoHolder>() {

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(videos[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
            VideoHolder(LiVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class VideoHolder(private val binding: LiVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        private var video: Video? = null

        init {
            // The fragment that shows the list opens the link, so a missing browser gets its toast.
            binding.root.setOnClickListener {
                video?.url?.let { FragmentManager.findFragment<Fragment>(binding.root).openUrl(it) }
            }
        }

        /**
         * The video list carries no picture, so the cover keeps the placeholder.
         */
        fun bind(video: Video) {
            this.video = video
            binding.liVideoIvCover.setImageResource(R.drawable.ic_placeholder)
            binding.liVideoTvTitle.text = video.name
            video.published_at?.let { binding.liVideoTvDate.setReferenceTime(it.date.time) }
        }
    }
}
