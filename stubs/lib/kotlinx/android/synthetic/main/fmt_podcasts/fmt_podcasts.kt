// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_podcasts (the ids PodcastsFragment uses).
package kotlinx.android.synthetic.main.fmt_podcasts

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

val Fragment.rvPodcasts get() = SyntheticFind.inFragment<RecyclerView>(this, R.id.rvPodcasts)
val Fragment.progressBar get() = SyntheticFind.inFragment<ProgressBar>(this, R.id.progressBar)
