// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_d_chart (the ids DChartFragment uses).
package kotlinx.android.synthetic.main.fmt_d_chart

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

/**
 * Finds anew on each read; the plugin cached views per fragment.
 */
val Fragment.btnDChart get() = SyntheticFind.inFragment<TextView>(this, R.id.btnDChart)
val Fragment.btnArchive get() = SyntheticFind.inFragment<TextView>(this, R.id.btnArchive)
val Fragment.rvDChart get() = SyntheticFind.inFragment<RecyclerView>(this, R.id.rvDChart)
val Fragment.progressBar get() = SyntheticFind.inFragment<ProgressBar>(this, R.id.progressBar)
