/*
 * Tells the MVP library how to reach the fragment's presenter. It lists one field descriptor,
 * which the library uses to write a presenter instance into the fragment and to read the
 * fragment's own instance back.
 */
package rmg.android.dfm.ui.screens.podcasts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public open class `PodcastsFragment$$PresentersBinder` : PresenterBinder<PodcastsFragment>() {


    public override fun getPresenterFields():
            MutableList<PresenterField<PodcastsFragment>> {
        val presenterFields =
                java.util.ArrayList<PresenterField<PodcastsFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the field named presenter as LOCAL with a null tag. providePresenter returns the
     * instance already held by the fragment instead of building a new one.
     */
    open inner class presenterBinder() : PresenterField<PodcastsFragment>(
            "presenter",
            PresenterType.LOCAL, null, PodcastsPresenter::class.java) {


        public override fun bind(target: PodcastsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PodcastsPresenter
        }


        public override fun providePresenter(delegated: PodcastsFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }
}
