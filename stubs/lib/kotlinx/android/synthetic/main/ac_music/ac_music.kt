// Stand-in for the kotlin-android-extensions synthetic accessors of layout ac_music (the ids MusicActivity uses).
package kotlinx.android.synthetic.main.ac_music

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

// Some ids come from layouts that ac_music includes: l_player_view, v_toolbar_dfm.

val Activity.btnListen get() = SyntheticFind.inActivity<TextView>(this, R.id.btnListen)
/**
 * Each read calls findViewById again; the plugin's accessors, read inside an activity, keep found
 * views in a per-activity cache.
 */
val Activity.btnDChart get() = SyntheticFind.inActivity<TextView>(this, R.id.btnDChart)
val Activity.btnSchedule get() = SyntheticFind.inActivity<TextView>(this, R.id.btnSchedule)
val Activity.btnMore get() = SyntheticFind.inActivity<TextView>(this, R.id.btnMore)
val Activity.btnRead get() = SyntheticFind.inActivity<TextView>(this, R.id.btnRead)
val Activity.btnBack get() = SyntheticFind.inActivity<ImageView>(this, R.id.btnBack)
val Activity.lChannelSwitch get() = SyntheticFind.inActivity<FrameLayout>(this, R.id.lChannelSwitch)
val Activity.btnChannelSwitch get() = SyntheticFind.inActivity<Button>(this, R.id.btnChannelSwitch)
val Activity.ivChannelLogo get() = SyntheticFind.inActivity<ImageView>(this, R.id.ivChannelLogo)
val Activity.tvChannelName get() = SyntheticFind.inActivity<TextView>(this, R.id.tvChannelName)
