/*
 * Declares what the news presenter can tell its screen; @StateStrategyType sets how each call is
 * queued for replay, by default keeping only the latest call of each method.
 */
package rmg.android.dfm.ui.screens.news

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsView : BaseView {
    fun setInfoblocks(infoblocks: List<Infoblock>)
    fun setNewsList(newsList: List<News>)
    /**
     * Repeats the interface default.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun addNewsList(newsList: List<News>)
    fun clear()
    fun onPagesLoaded()
    fun onPageLoadError()
    fun showErrorView()
    fun showEmpty()
    /**
     * One-execution, so an opened link is not opened again when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInfoUrl(url: String)
}
