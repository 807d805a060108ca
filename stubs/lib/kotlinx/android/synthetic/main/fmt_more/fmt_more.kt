// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_more (the ids MoreFragment uses).
package kotlinx.android.synthetic.main.fmt_more

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

/**
 * Each read searches the fragment's view again; the plugin cached found views per fragment and
 * cleared them when the view was destroyed.
 */
val Fragment.tvWatch get() = SyntheticFind.inFragment<TextView>(this, R.id.tvWatch)
val Fragment.tvPodcasts get() = SyntheticFind.inFragment<TextView>(this, R.id.tvPodcasts)
val Fragment.tvFrequencies get() = SyntheticFind.inFragment<TextView>(this, R.id.tvFrequencies)
val Fragment.tvContacts get() = SyntheticFind.inFragment<TextView>(this, R.id.tvContacts)
val Fragment.tvShare get() = SyntheticFind.inFragment<TextView>(this, R.id.tvShare)
val Fragment.tvRegions get() = SyntheticFind.inFragment<TextView>(this, R.id.tvRegions)
val Fragment.swReceiveNotifications get() = SyntheticFind.inFragment<Switch>(this, R.id.swReceiveNotifications)
val Fragment.lCommunicate get() = SyntheticFind.inFragment<View>(this, R.id.lCommunicate)
val Fragment.btnVk get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnVk)
val Fragment.btnFb get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnFb)
val Fragment.btnTwitter get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnTwitter)
val Fragment.btnInst get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnInst)
val Fragment.btnOk get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnOk)
