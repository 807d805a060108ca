// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_freq (the ids FrequencyFragment uses).
package kotlinx.android.synthetic.main.fmt_freq

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

val Fragment.rvInfo get() = SyntheticFind.inFragment<RecyclerView>(this, R.id.rvInfo)
val Fragment.progressBar get() = SyntheticFind.inFragment<ProgressBar>(this, R.id.progressBar)
