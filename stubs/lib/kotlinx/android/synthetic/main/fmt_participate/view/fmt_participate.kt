// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_participate on a View (the ids NewsFragment uses).
package kotlinx.android.synthetic.main.fmt_participate.view

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

// Some ids come from layouts that fmt_participate includes: l_error.

val View.fmtParticipateSwipeRefresh get() = SyntheticFind.inView<SwipeRefreshLayout>(this, R.id.fmtParticipateSwipeRefresh)
val View.fmtParticipateRvInfo get() = SyntheticFind.inView<RecyclerView>(this, R.id.fmtParticipateRvInfo)
val View.fmtParticipateProgressBar get() = SyntheticFind.inView<ProgressBar>(this, R.id.fmtParticipateProgressBar)
val View.gError get() = SyntheticFind.inView<Group>(this, R.id.gError)
val View.btnRepeat get() = SyntheticFind.inView<Button>(this, R.id.btnRepeat)
