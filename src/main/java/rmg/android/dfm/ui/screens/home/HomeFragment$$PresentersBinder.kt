/*
 * Tells Moxy how to fill HomeFragment's presenter field. getPresenterFields lists one LOCAL field:
 * its providePresenter hands over the fragment's existing presenter, and its bind writes the
 * presenter Moxy settles on back into that field.
 */
package rmg.android.dfm.ui.screens.home

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `HomeFragment$$PresentersBinder` : PresenterBinder<HomeFragment>() {
    override fun getPresenterFields(): List<PresenterField<HomeFragment>> =
        listOf(presenterBinder())

    inner class presenterBinder : PresenterField<HomeFragment>(
        "presenter", PresenterType.LOCAL, null, HomePresenter::class.java
    ) {
        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes anything other than a
            // HomePresenter.
            target.presenter = presenter as HomePresenter
        }

        /**
         * Hands Moxy the instance Dagger injected.
         */
        override fun providePresenter(delegated: HomeFragment): MvpPresenter<*> =
            delegated.presenter
    }
}
