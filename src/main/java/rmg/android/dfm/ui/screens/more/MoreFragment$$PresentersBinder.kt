/*
 * Gives the Moxy delegate the one presenter field of MoreFragment, keyed by the tag "presenter"
 * with LOCAL type. providePresenter hands the library the instance already injected into the
 * fragment instead of a newly built one. bind writes the presenter the library settles on back
 * into that same field.
 */
package rmg.android.dfm.ui.screens.more

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `MoreFragment$$PresentersBinder` : PresenterBinder<MoreFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MoreFragment>> {
        val presenterFields: MutableList<PresenterField<MoreFragment>> = ArrayList(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<MoreFragment>("presenter", PresenterType.LOCAL, null, MorePresenter::class.java) {

        override fun bind(delegated: MoreFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MorePresenter
        }

        override fun providePresenter(delegated: MoreFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }
}
