package rmg.android.dfm.ui.base

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {
    fun showProgress()

    fun hideProgress()

    /**
     * BaseFragment implements this by pushing onto the hosting MusicActivity. The screen is
     * pushed once: the command leaves the queue when a view has received it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFragment(fmt: Fragment)
}
