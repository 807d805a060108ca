// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_radio (the ids RadioFragment uses).
package kotlinx.android.synthetic.main.fmt_radio

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import rmg.droid.rmgcore.ui.custom.CenteringTabLayout
import rmg.droid.rmgcore.ui.custom.pager.EnchantedViewPager

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

/**
 * Every read calls findViewById on the fragment's view anew; inside a fragment the plugin's
 * accessors cached found views and cleared the cache when the view was destroyed.
 */
val Fragment.seekVolume get() = SyntheticFind.inFragment<SeekBar>(this, R.id.seekVolume)
val Fragment.tabLayout get() = SyntheticFind.inFragment<CenteringTabLayout>(this, R.id.tabLayout)
val Fragment.pagerStations get() = SyntheticFind.inFragment<EnchantedViewPager>(this, R.id.pagerStations)
val Fragment.btnPlayStop get() = SyntheticFind.inFragment<ImageView>(this, R.id.btnPlayStop)
val Fragment.btnLike get() = SyntheticFind.inFragment<ImageView>(this, R.id.btnLike)
val Fragment.btnDislike get() = SyntheticFind.inFragment<ImageView>(this, R.id.btnDislike)
val Fragment.tvHistory get() = SyntheticFind.inFragment<TextView>(this, R.id.tvHistory)
val Fragment.radioConstraintLayout get() = SyntheticFind.inFragment<ConstraintLayout>(this, R.id.radioConstraintLayout)
val Fragment.rvHistory get() = SyntheticFind.inFragment<RecyclerView>(this, R.id.rvHistory)
val Fragment.ivChannelCover get() = SyntheticFind.inFragment<ImageView>(this, R.id.ivChannelCover)
val Fragment.tvTitle get() = SyntheticFind.inFragment<TextView>(this, R.id.tvTitle)
val Fragment.tvArtist get() = SyntheticFind.inFragment<TextView>(this, R.id.tvArtist)
val Fragment.tvTitleSmall get() = SyntheticFind.inFragment<TextView>(this, R.id.tvTitleSmall)
val Fragment.tvArtistSmall get() = SyntheticFind.inFragment<TextView>(this, R.id.tvArtistSmall)
