/*
 * Tells the MVP framework that PodcastRecordsFragment has one local presenter field, named
 * presenter, of type PodcastRecordsPresenter, and how to write that field and read it back.
 */
package rmg.android.dfm.ui.screens.podcasts.records

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PodcastRecordsFragment$$PresentersBinder` : PresenterBinder<PodcastRecordsFragment>() {

    override fun getPresenterFields(): List<PresenterField<PodcastRecordsFragment>> {
        val presenters = ArrayList<PresenterField<PodcastRecordsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<PodcastRecordsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PodcastRecordsPresenter::class.java) {

        override fun bind(fragment: PodcastRecordsFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as PodcastRecordsPresenter
        }

        /**
         * Returns the instance already in the lateinit field, so injection must have run first or
         * the read throws UninitializedPropertyAccessException.
         */
        override fun providePresenter(fragment: PodcastRecordsFragment): MvpPresenter<*> {
            return fragment.presenter
        }
    }
}
