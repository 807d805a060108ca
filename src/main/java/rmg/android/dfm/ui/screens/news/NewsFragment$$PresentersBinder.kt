/*
 * Tells the MVP library how to reach NewsFragment's presenter: one LOCAL field named presenter of
 * type NewsPresenter, with a null tag. providePresenter hands over the instance the fragment
 * already holds, and bind writes the library's instance back into that field.
 */
package rmg.android.dfm.ui.screens.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NewsFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<NewsFragment>(
        "presenter"
        , PresenterType.LOCAL
        , null
        , NewsPresenter::class.java
    ) {

        override fun bind(fragment: NewsFragment, presenter: MvpPresenter<*>?) {
            // The cast fails at runtime if the library passes null or a presenter of another type.
            fragment.presenter = presenter as NewsPresenter
        }

        override fun providePresenter(fragment: NewsFragment): MvpPresenter<*> =
            fragment.presenter
    }

}
