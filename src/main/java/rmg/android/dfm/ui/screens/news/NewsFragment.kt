/*
 * Shows the read screen: a paged news list with an optional infoblock slider at position 0, plus
 * swipe-to-refresh, a progress bar and an error view. initViews wires the refresh listener, layout
 * manager and adapter, then sets up pagination, and only then asks the presenter for data. The
 * presenter then fills the list through setNewsList, addNewsList, setInfoblocks and clear.
 * Paginate calls into the presenter as the user scrolls near the end. A load-more failure sets
 * hasError on the loading item creator and redraws the last row, and retrying from that row goes
 * through retryLoadMore.
 */
package rmg.android.dfm.ui.screens.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.paginate.Paginate
import kotlinx.android.synthetic.main.fmt_participate.view.*
import rmg.android.dfm.R
import rmg.android.dfm.entity.ActionsAnnouncement
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.extensions.openUrl
import rmg.android.dfm.ui.adapter.DfmLoadingListItemCreator
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.holder.ActionSliderVHBuilder
import rmg.android.dfm.ui.holder.NewsVHBuilder
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp
import ru.lliepmah.lib.UniversalAdapter
import javax.inject.Inject

class NewsFragment : BaseFragment(), NewsView {
    @InjectPresenter @Inject
    @get:ProvidePresenter
    lateinit var presenter: NewsPresenter

    /**
     * Lazy so presenter is already injected when its click handlers are captured here.
     */
    private val adapter by lazy { UniversalAdapter(
        ActionSliderVHBuilder(null, presenter::onInfoblockClick),
        NewsVHBuilder(presenter::onNewsClick)
    ) }
    /**
     * Shared with setLoadMoreError, which toggles its hasError flag to switch the trailing row
     * between loading and error.
     */
    private val loadingListItemCreator by lazy { DfmLoadingListItemCreator(0, this::retryLoadMore) }
    private var paginate: Paginate? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, 
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fmt_participate, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as? CoreRMGApp)?.analyticsService?.logScreen(getString(R.string.label_read))
    }
    
    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        requireView().fmtParticipateSwipeRefresh.setOnRefreshListener(presenter::refresh)
        requireView().fmtParticipateSwipeRefresh.setColorSchemeResources(R.color.colorAccent)
        requireView().fmtParticipateRvInfo.layoutManager = LinearLayoutManager(context)
        requireView().fmtParticipateRvInfo.adapter = adapter
        initPagination()
        // Called last so the listeners, adapter and pagination exist before the presenter starts
        // delivering results.
        presenter.initData()
    }

    override fun hideProgress() {
        requireView().fmtParticipateSwipeRefresh.isRefreshing = false
        requireView().fmtParticipateProgressBar.visibility = View.GONE
    }

    override fun showProgress() {
        // An empty list shows the progress bar; once items exist, the swipe indicator is used so
        // the content stays visible.
        if (adapter.itemCount == 0) requireView().fmtParticipateProgressBar.visibility = View.VISIBLE
        else requireView().fmtParticipateSwipeRefresh.isRefreshing = true
    }

    override fun openInfoUrl(url: String) {
        openUrl(url)
    }

    override fun showEmpty() {
    }

    override fun setNewsList(newsList: List<News>) {
        // This also removes the slider at position 0, so setInfoblocks must run again to bring it
        // back.
        adapter.clear()
        addNewsList(newsList)
    }

    override fun addNewsList(newsList: List<News>) {
        adapter.addAll(newsList)
        adapter.notifyDataSetChanged()
    }

    override fun setInfoblocks(infoblocks: List<Infoblock>) {
        // Inserts a slider only when position 0 is not already one, so repeated calls keep a
        // single slider and leave its infoblocks unchanged; with an empty adapter, itemCount 0
        // means the slider goes in at 0.
        if (adapter.itemCount == 0 || adapter.getItemViewType(0) != ActionSliderVHBuilder.HOLDER_ID) {
			adapter.add(0, ActionsAnnouncement(infoblocks))
            adapter.notifyDataSetChanged()
        }
    }

    override fun clear() {
        var actionsAnnouncement: Any? = null
        // Saves the slider at position 0 so that the clear removes only news rows and the slider
        // is re-added as the sole item.
        if (adapter.itemCount > 0 && adapter.getItemViewType(0) == ActionSliderVHBuilder.HOLDER_ID) {
            actionsAnnouncement = adapter.getItem(0)
        }
        adapter.clear()
        actionsAnnouncement?.let { adapter.add(it) }
        adapter.notifyDataSetChanged()
    }

    override val state: UiState.ReadState = UiState.ReadState

    override fun onPagesLoaded() {
        paginate?.setHasMoreDataToLoad(false)
    }

    /**
     * The error row appears WAITING_ERROR (1000 ms) later, posted on the list view.
     */
    override fun onPageLoadError() {
        (requireView().fmtParticipateRvInfo.postDelayed({ setLoadMoreError(true) }, WAITING_ERROR))
    }

    override fun showErrorView() {
        // The retry listener removes itself after one tap, so further taps cannot start more
        // refreshes; pagination is stopped while the error view is shown.
        requireView().gError.visibility = View.VISIBLE
        requireView().btnRepeat.setOnClickListener {
            requireView().gError.visibility = View.GONE
            presenter.refresh()
            requireView().btnRepeat.setOnClickListener(null)
        }
        paginate?.setHasMoreDataToLoad(false)
    }

    private fun initPagination() {
        // Unbinds any earlier Paginate so a repeated call does not leave two instances on the same
        // list.
        paginate?.unbind()
        // Loading triggers when the user is within 5 items of the end, with a bottom loading row
        // built by loadingListItemCreator.
        paginate = Paginate.with(requireView().fmtParticipateRvInfo, presenter)
            .setLoadingTriggerThreshold(5)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(loadingListItemCreator)
            .build()
    }

    private fun retryLoadMore() {
        presenter.retryLoadMore()
        // Clears the error so the last row goes back to its loading state.
        setLoadMoreError(false)
    }

    private fun setLoadMoreError(hasError: Boolean) {
        loadingListItemCreator.hasError = hasError
        // The flag is set even when the fragment has no view at that moment; only the redraw is
        // skipped.
        val recyclerView = view?.fmtParticipateRvInfo ?: return
        recyclerView.adapter?.let { adapter ->
            if (adapter.itemCount > 0) {
                // Only the last row is redrawn; with 21 items that is position 20, the row the
                // loading item creator draws.
                requireView().fmtParticipateRvInfo.adapter?.notifyItemChanged(adapter.itemCount - 1)
            }
        }
    }



    companion object {
        /**
         * Delay in milliseconds before onPageLoadError shows the error row.
         */
        private const val WAITING_ERROR = 1000L

        fun newInstance() = NewsFragment()
    }
}
