/*
 * Supplies activity-level bindings built from the activity passed to its constructor.
 */
package rmg.android.dfm.di.modules

import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import ru.kodep.quickeaters.di.PerActivity

@Module
class ActivityModule(private val appCompatActivity: AppCompatActivity) {

    @Provides
    @PerActivity
    fun provideMusicActivity(): AppCompatActivity {
        return appCompatActivity
    }

    @Provides
    @PerActivity
    fun provideRxPermissions(): RxPermissions {
        return RxPermissions(appCompatActivity)
    }
}
