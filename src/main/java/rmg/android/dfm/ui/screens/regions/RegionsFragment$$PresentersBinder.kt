/*
 * Tells the MVP library which field of RegionsFragment holds its presenter: a single local
 * presenter named "presenter" with no tag. Its instance is read from the field itself, so the
 * injected RegionsPresenter is used rather than one the library would create. bind writes the
 * instance back to the field after a cast.
 */
package rmg.android.dfm.ui.screens.regions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `RegionsFragment$$PresentersBinder` : PresenterBinder<RegionsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RegionsFragment>> {
        val presenters = ArrayList<PresenterField<RegionsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<rmg.android.dfm.ui.screens.regions.RegionsFragment>("presenter", PresenterType.LOCAL, null, RegionsPresenter::class.java) {

        override fun bind(target: RegionsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RegionsPresenter
        }

        override fun providePresenter(delegateTarget: RegionsFragment): MvpPresenter<*> {
            return delegateTarget.presenter
        }
    }
}
