/*
 * Declares what WatchPresenter can ask its screen to do beyond BaseView; AddToEndSingle is the
 * default replay rule for these commands.
 */
package rmg.android.dfm.ui.screens.watch

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import rmg.android.dfm.entity.Video
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WatchView : BaseView {

    fun setVideoList(videoList: List<Video>)


}
