/*
 * Connects SplashActivity to Moxy. It declares one LOCAL presenter field without a tag. bind
 * writes Moxy's instance back into that field, and providePresenter hands back the instance that
 * Dagger injected.
 */
package rmg.android.dfm.ui.screens.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): List<PresenterField<SplashActivity>> =
        listOf(presenterBinder())

    inner class presenterBinder : PresenterField<SplashActivity>(
        "presenter", PresenterType.LOCAL, null, SplashPresenter::class.java
    ) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SplashPresenter as its presenter
            // class.
            target.presenter = presenter as SplashPresenter
        }

        /**
         * Hands Moxy the instance Dagger injected.
         */
        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> =
            delegated.presenter
    }
}
