/*
 * Connects the fragment's presenter field to Moxy: its single field entry reports a local
 * FrequencyPresenter, hands Moxy the injected instance, and writes back whichever instance Moxy
 * keeps.
 */
package rmg.android.dfm.ui.screens.frequency

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy resolves this binder by its class name.
class `FrequencyFragment$$PresentersBinder` : PresenterBinder<FrequencyFragment>() {
    override fun getPresenterFields(): List<PresenterField<FrequencyFragment>> {
        val list = ArrayList<PresenterField<FrequencyFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<FrequencyFragment>(
        "presenter", PresenterType.LOCAL, null, FrequencyPresenter::class.java
    ) {
        override fun bind(target: FrequencyFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FrequencyPresenter
        }

        override fun providePresenter(delegateTarget: FrequencyFragment): MvpPresenter<*> {
            // Reads the lateinit field set in initComponent, so injection must come first or
            // Kotlin throws UninitializedPropertyAccessException.
            return delegateTarget.presenter
        }
    }
}
