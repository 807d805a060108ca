/*
 * Displays one RecordModel row with its name, its time and a playback icon whose image and
 * background follow isPlaying. The share and playback click handlers are attached once when the
 * holder is built. Each forwards whichever record bind stored most recently, so a reused holder
 * reports its current row.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import kotlinx.android.extensions.LayoutContainer

import rmg.android.dfm.R
import rmg.android.dfm.ui.model.RecordModel

import ru.lliepmah.lib.DefaultViewHolder

class RecordVH(
        itemView: View,
        onRecordShareListener: (RecordModel) -> Unit,
        onRecordPlayListener: (RecordModel) -> Unit
) : DefaultViewHolder<RecordModel>(itemView), LayoutContainer {

    override val containerView: View = itemView

    init {
        // The lambdas read recordModel when tapped, not when attached, so bind must run before any
        // tap, or the lateinit access throws.
        containerView.findViewById<ImageButton>(R.id.btnRecordShare).setOnClickListener { onRecordShareListener(recordModel) }
        containerView.findViewById<ImageView>(R.id.ivRecordPlayback).setOnClickListener { onRecordPlayListener(recordModel) }
    }

    private lateinit var recordModel: RecordModel

    override fun bind(record: RecordModel) {
        recordModel = record
        containerView.apply {
            findViewById<TextView>(R.id.tvRecordTitle).text = record.name
            findViewById<TextView>(R.id.tvRecordTime).text = record.time
            findViewById<ImageView>(R.id.ivRecordPlayback).setBackgroundResource(getBackground(recordModel.isPlaying))
            findViewById<ImageView>(R.id.ivRecordPlayback).setImageResource(getPlaybackImage(recordModel.isPlaying))
        }
    }

    /**
     * For example, isPlaying true gives the accent colour with the pause icon, and false gives
     * light grey with the play icon.
     */
    private fun getBackground(isPlaying: Boolean) = when (isPlaying) {
        true -> R.color.colorAccent
        else -> R.color.light_grey
    }

    private fun getPlaybackImage(isPlaying: Boolean) = when (isPlaying) {
        true -> R.drawable.ic_channel_pause
        else -> R.drawable.ic_channel_play
    }
}
