/*
 * Records each SplashView call as a command and forwards it to the attached views. Each method
 * builds a command and lets mViewCommands keep or drop it through beforeApply, according to the
 * command's strategy. It then calls every attached view and finishes with afterApply. When no view
 * is attached, the method returns right after beforeApply, so the command waits in mViewCommands
 * until a view attaches. All commands use AddToEndSingleStrategy except OpenFragmentCommand, which
 * uses OneExecutionStateStrategy.
 */
package rmg.android.dfm.ui.screens.splash

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun openMusicActivity() {
        val command = OpenMusicActivityCommand()
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a kept command is left exactly as beforeApply
        // stored it, ready to be applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openMusicActivity()
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun openFragment(fmt: Fragment) {
        val command = OpenFragmentCommand(fmt)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openFragment(fmt)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy compares the tag string, so a new command with the same tag replaces
     * the earlier one. For example, showProgress followed by two showError calls keeps one of
     * each.
     */
    inner class OpenMusicActivityCommand : ViewCommand<SplashView>("openMusicActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.openMusicActivity()
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<SplashView>("openUrl", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.openUrl(url)
        }
    }

    inner class ShowErrorCommand : ViewCommand<SplashView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showError()
        }
    }

    inner class HideProgressCommand : ViewCommand<SplashView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SplashView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showProgress()
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so the fragment is opened once
     * and not repeated when a view reattaches.
     */
    inner class OpenFragmentCommand(val fmt: Fragment) : ViewCommand<SplashView>("openFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.openFragment(fmt)
        }
    }
}
