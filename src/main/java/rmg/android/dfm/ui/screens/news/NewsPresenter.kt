/*
 * Drives the news screen: it loads the infoblock list once when the first view attaches and loads
 * news in pages of LIMIT items as the Paginate list asks for more. Paginate polls isLoading and
 * hasLoadedAllItems and calls onLoadMore, which requests page currentPage and advances the counter
 * before the response arrives. onResult appends the page to newsList, while onError rolls the
 * counter back and chooses how to report the failure. All output goes through viewState, and
 * initData re-pushes cached data to the view.
 */
package rmg.android.dfm.ui.screens.news

import com.arellomobile.mvp.InjectViewState
import com.paginate.Paginate
import java.util.LinkedList
import javax.inject.Inject
import retrofit2.HttpException
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import rmg.android.dfm.ui.screens.newsview.NewsViewFragment
import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class NewsPresenter @Inject constructor(
    private val networkService: NetworkService
) : BasePresenter<NewsView>(),
    Paginate.Callbacks {

    companion object {
        private const val FIRST_PAGE = 1
        /**
         * Page size; a page shorter than this is taken as the last one, e.g. 1 item returned for a
         * LIMIT of 2 stops further paging.
         */
        private const val LIMIT = 2
    }

    /**
     * Reported to Paginate through isLoading; it is set by loadNext and cleared in onResult and
     * refresh, but not in onError.
     */
    private var loading: Boolean = false
    private val newsList = LinkedList<News>()
    private var infoblocks: List<Infoblock>? = null
    /**
     * Lets only one failed first-page load trigger an automatic refresh; nothing sets it back to
     * true.
     */
    private var isFirstTry = true
    private var canLoadMore: Boolean = true
    /**
     * Page to request next; it already points past the page in flight, which is why onError
     * decrements it first.
     */
    private var currentPage: Int = FIRST_PAGE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInfoblocks()
    }

    private fun loadInfoblocks() {
        viewState.showProgress()

        val disposable = networkService.loadInfoblockList()
            .applySchedulers()
            // Only hides the progress: onError is for news pages and would step the page counter.
            .subscribe(this::onInfoblocksLoaded) { super.onError(it) }

        unsubscribeOnDestroy(disposable)
    }

    /**
     * Pushes cached infoblocks and the whole news list only when some news is cached; otherwise it
     * only shows progress, since infoblocks alone do not count as data.
     */
    fun initData() {
        if (hasData()) {
            infoblocks?.let { viewState.setInfoblocks(it) }
            viewState.setNewsList(newsList)
        } else {
            viewState.showProgress()
        }
    }

    /**
     * Reopens paging after onError set canLoadMore to false, and requests currentPage, which
     * onError had already moved back to the failed page.
     */
    fun retryLoadMore() {
        canLoadMore = true
        loadNext()
    }

    /**
     * Drops all pending requests, including an unfinished infoblock load, and resets paging to
     * page 1 with an empty list; it starts no request itself.
     */
    fun refresh() {
        loading = false
        compositeDisposable.clear()

        resetLoading()
        viewState.clear()
    }

    private fun onInfoblocksLoaded(infoblocks: List<Infoblock>) {
        this.infoblocks = infoblocks

        viewState.setInfoblocks(infoblocks)
        viewState.hideProgress()
    }

    fun onInfoblockClick(infoblock: Infoblock) {
        // A missing url is passed on as an empty string.
        viewState.openInfoUrl(infoblock.url ?: "")
    }

    fun onNewsClick(news: News) {
        viewState.openFragment(NewsViewFragment.newInstance(news))
    }

    /**
     * Serialised so that overlapping calls cannot both read the same currentPage before it is
     * incremented.
     */
    @Synchronized
    override fun onLoadMore() {
        loadNext()
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasLoadedAllItems(): Boolean {
        return !canLoadMore
    }

    private fun onResult(result: List<News>) {
        viewState.hideProgress()
        loading = false

        if (result.size < LIMIT) {
            canLoadMore = false
        }

        // newsList keeps every page for initData, while the view only gets the new page; an empty
        // first page shows the empty state, but an empty later page adds nothing.
        newsList.addAll(result)
        if (newsList.isEmpty()) {
            viewState.showEmpty()
        } else {
            viewState.addNewsList(result)
        }
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        viewState.hideProgress()
        // Undo loadNext's advance so currentPage names the failed page again: a failed page 1
        // gives 1 and falls through to the first-try or error view, and a failed page 2 gives 2
        // and reports a page error.
        currentPage--
        canLoadMore = false

        // A 404 means there are no more pages to load
        if (error is HttpException && error.code() == 404) {
            viewState.onPagesLoaded()
        } else if (currentPage > 1) {
            viewState.onPageLoadError()
        } else if (isFirstTry) {
            // The first failure of the initial load restarts loading once
            isFirstTry = false
            // refresh only resets state; the retry itself comes from the next onLoadMore, now that
            // canLoadMore is true again.
            refresh()
        } else {
            viewState.showErrorView()
        }
    }

    /**
     * Used by refresh: it shows progress and rewinds the paging state, leaving infoblocks and
     * isFirstTry as they are.
     */
    private fun resetLoading() {
        viewState.showProgress()
        newsList.clear()
        canLoadMore = true
        currentPage = FIRST_PAGE
    }

    private fun loadNext() {
        loading = true

        val disposable = networkService.loadNews(currentPage, LIMIT)
            .applySchedulers()
            .subscribe(this::onResult, this::onError)
        unsubscribeOnDestroy(disposable)

        currentPage++
    }

    private fun hasData() = newsList.isNotEmpty()
}
