/*
 * Builds the per-activity Dagger graph on top of AppComponent. The app, context and network
 * service come from AppComponent, while the activity and RxPermissions come from ActivityModule.
 * FragmentComponent depends on this interface, so only what it lists here reaches fragments.
 */
package rmg.android.dfm.di.components

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Component
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.di.modules.ActivityModule
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity
import ru.kodep.quickeaters.di.PerActivity

@PerActivity
@Component(dependencies = [(AppComponent::class)], modules = [(ActivityModule::class)])
interface ActivityComponent {

    // exposed to sub-graphs.
    fun musicActivity(): AppCompatActivity

    fun dfmApp(): DfmApp

    fun context(): Context

    fun networkService(): NetworkService

    fun rxPermissions(): RxPermissions

    // injection targets
    fun inject(activity: SplashActivity)

    fun inject(activity: MusicActivity)
}
