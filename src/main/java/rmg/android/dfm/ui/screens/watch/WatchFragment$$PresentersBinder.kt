/*
 * Tells the Moxy library how to reach WatchFragment's presenter: one field, "presenter", of LOCAL
 * type with no tag, holding a WatchPresenter. Moxy reads the presenter through providePresenter
 * and writes the instance it keeps back through bind.
 */
package rmg.android.dfm.ui.screens.watch

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `WatchFragment$$PresentersBinder` : PresenterBinder<WatchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<WatchFragment>> = mutableListOf(presenterBinder())

    open inner class presenterBinder: PresenterField<WatchFragment>(
            "presenter", PresenterType.LOCAL, null, WatchPresenter::class.java)
    {
        override fun bind(fragment: WatchFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with WatchPresenter::class.java, so
            // Moxy only passes presenters of that class here.
            fragment.presenter = presenter as WatchPresenter
        }

        override fun providePresenter(fragment: WatchFragment): MvpPresenter<*> = fragment.presenter
    }
}
