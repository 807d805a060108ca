/*
 * Tells the presenter library how to link a SchedulePresenter to a ScheduleFragment through one
 * local field tagged "presenter". The presenter comes from the fragment's injected property and is
 * written back into that property on bind.
 */
package rmg.android.dfm.ui.screens.schedule

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ScheduleFragment$$PresentersBinder`: PresenterBinder<ScheduleFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ScheduleFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ScheduleFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SchedulePresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if the library passes any presenter type other than
         * SchedulePresenter.
         */
        override fun bind(target: ScheduleFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SchedulePresenter
        }

        /**
         * This reads a lateinit property, so injection must already have run or the read throws.
         */
        override fun providePresenter(delegateTarget: ScheduleFragment): MvpPresenter<*> {
            return delegateTarget.presenter
        }
    }

}
