/*
 * Shows one Region as a row with two text views, its name and its frequency string, both set
 * straight from the model on each bind.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.TextView

import rmg.android.dfm.R
import rmg.android.dfm.entity.Region

import ru.lliepmah.lib.DefaultViewHolder

class FreqVH(itemView: View) : DefaultViewHolder<Region>(itemView) {

  val tvRegion: TextView = itemView.findViewById(R.id.tvRegion)
  val tvFreq: TextView = itemView.findViewById(rmg.android.Dfm.R.id.tvFreq)

  override fun bind(region: Region) {
    tvRegion.text = region.name
    tvFreq.text = region.freq
  }

}
