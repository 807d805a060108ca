// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_regions (the ids RegionsFragment uses).
package kotlinx.android.synthetic.main.fmt_regions

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

val Fragment.lChooseRegion get() = SyntheticFind.inFragment<LinearLayout>(this, R.id.lChooseRegion)
val Fragment.tvFreq get() = SyntheticFind.inFragment<TextView>(this, R.id.tvFreq)
val Fragment.progressBar get() = SyntheticFind.inFragment<ProgressBar>(this, R.id.progressBar)
