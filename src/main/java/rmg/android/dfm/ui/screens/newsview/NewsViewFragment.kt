/*
 * Shows one news item passed in as a Parcelable argument. newInstance packs the News into a
 * one-entry Bundle, and onViewCreated reads it back with the same key. It then logs the screen to
 * analytics and fills in the picture, the title, the body as web content, the date with a clock
 * icon and a button that opens the item on the site. initViews wires four social buttons to
 * addresses kept in string resources. Back navigation pushes a new NewsFragment instead of
 * returning to an earlier screen.
 */
package rmg.android.dfm.ui.screens.newsview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.fmt_news_view.*
import rmg.android.dfm.R
import rmg.android.dfm.entity.News
import rmg.android.dfm.extensions.openUrl
import rmg.android.dfm.extensions.simpleLoadImage
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.base.ChildFragment
import rmg.android.dfm.ui.screens.news.NewsFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp

class NewsViewFragment : BaseFragment(), ChildFragment {

    override val state = UiState.ReadState

    override fun initViews() {
        btnVk.setOnClickListener { openUrl(R.string.url_dfm_vk) }
        btnFb.setOnClickListener { openUrl(R.string.url_dfm_fb) }
        btnTwtr.setOnClickListener { openUrl(R.string.url_dfm_twitter) }
        btnOk.setOnClickListener { openUrl(R.string.url_dfm_ok) }
    }

    override fun initComponent() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_news_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as? CoreRMGApp)?.analyticsService?.run {
            logScreen(getString(R.string.label_read))
        }
        // With no argument or no context, none of the views is filled, so the screen stays as
        // inflated.
        arguments?.getParcelable<News>(NEWS_ARG)?.let { news ->
            context?.let { context ->
                fmtNewsViewIvPicture.simpleLoadImage(news.picture_path)
                tvNewsTitle.text = news.name
                fmtNewsViewTvBody.settings.javaScriptEnabled = true
                fmtNewsViewTvBody.settings.domStorageEnabled = true
                // A null body loads as an empty page, and the null MIME type and encoding are left
                // to the web view's defaults.
                fmtNewsViewTvBody.loadData(news.body ?: "", null, null)
                fmtNewsViewTvDate.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_time), null, null, null)
                fmtNewsViewTvDate.text = news.created_at.dateFormatted
                // The site address is built from the item's url_slug, so each item opens its own
                // page.
                btnReadSite.setOnClickListener { openUrl("https://news-portal.example/news/all/${news.url_slug}") }
            }
        }
    }

    /**
     * Left empty because this screen has no loading step of its own to show or hide.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Creates a fresh NewsFragment each time, so the list screen is rebuilt rather than restored.
     */
    override fun back() {
        musicActivity.push(NewsFragment())
    }

    companion object {
        /**
         * newInstance and onViewCreated must use this same key, or the item is never found.
         */
        private const val NEWS_ARG = "news"
        fun newInstance(news: News) = NewsViewFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable(NEWS_ARG, news)
            }
        }
    }
}
