// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_news_view (the ids NewsViewFragment uses).
package kotlinx.android.synthetic.main.fmt_news_view

import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

/**
 * Each read searches the fragment's view again, where the plugin's accessors used a per-fragment
 * view cache.
 */
val Fragment.btnVk get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnVk)
val Fragment.btnFb get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnFb)
val Fragment.btnTwtr get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnTwtr)
val Fragment.btnOk get() = SyntheticFind.inFragment<ImageButton>(this, R.id.btnOk)
val Fragment.fmtNewsViewIvPicture get() = SyntheticFind.inFragment<ImageView>(this, R.id.fmtNewsViewIvPicture)
val Fragment.tvNewsTitle get() = SyntheticFind.inFragment<TextView>(this, R.id.tvNewsTitle)
val Fragment.fmtNewsViewTvBody get() = SyntheticFind.inFragment<WebView>(this, R.id.fmtNewsViewTvBody)
val Fragment.fmtNewsViewTvDate get() = SyntheticFind.inFragment<TextView>(this, R.id.fmtNewsViewTvDate)
val Fragment.btnReadSite get() = SyntheticFind.inFragment<Button>(this, R.id.btnReadSite)
