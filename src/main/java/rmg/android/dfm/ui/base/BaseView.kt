package rmg.android.dfm.ui.base

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpView

interface BaseView : MvpView {
    fun showProgress()

    fun hideProgress()

    /**
     * BaseFragment implements this by pushing onto the hosting MusicActivity.
     */
    fun openFragment(fmt: Fragment)
}
