/*
 * Queues and forwards RegionsPresenter's calls to its views in the same way as the podcast records
 * state. Each call becomes a command placed by its strategy, is delivered to all attached views,
 * and is replayed to views that attach later. The region, the dialog and both progress calls are
 * kept as each tag's latest call, while opening a fragment is delivered once.
 */
package rmg.android.dfm.ui.screens.regions

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import rmg.android.dfm.entity.Region

class `RegionsView$$State` :
    MvpViewState<RegionsView>(),
    RegionsView {

    override fun setRegion(region: Region?) {
        var viewCommand = SetRegionCommand(region)
        mViewCommands.beforeApply(viewCommand)

        // When nothing is attached the command only waits in the queue. For example, a setRegion
        // arriving while the fragment view is gone is shown when the view returns.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setRegion(region)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun showChooseRegionDialog(regions: List<Region>) {
        // Because this command is kept for replay, a view that reattaches after the dialog was
        // shown gets showChooseRegionDialog called again with the same list.
        var viewCommand = ShowChooseRegionDialogCommand(regions)
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showChooseRegionDialog(regions)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun hideProgress() {
        var viewCommand = HideProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgress()
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    /**
     * showProgress then hideProgress leaves both commands queued in that order, so replay ends
     * with the picker row visible and the progress bar gone.
     */
    override fun showProgress() {
        var viewCommand = ShowProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun openFragment(fragment: Fragment) {
        var viewCommand = OpenFragmentCommand(fragment)
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openFragment(fragment)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    inner class SetRegionCommand(
        val region: Region?
    ) : ViewCommand<RegionsView>("setRegion", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RegionsView) {
            view.setRegion(region)
        }
    }

    inner class ShowChooseRegionDialogCommand(
        val regions: List<Region>
    ) : ViewCommand<RegionsView>("showChooseRegionDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RegionsView) {
            view.showChooseRegionDialog(regions)
        }
    }

    inner class HideProgressCommand
        : ViewCommand<RegionsView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RegionsView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand
        : ViewCommand<RegionsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RegionsView) {
            view.showProgress()
        }
    }

    /**
     * Holds its Fragment until it is delivered. It is one-shot, so it leaves the queue once it has
     * reached the attached views.
     */
    inner class OpenFragmentCommand(
        val fmt: Fragment
    ) : ViewCommand<RegionsView>("openFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RegionsView) {
            view.openFragment(fmt)
        }
    }
}
