/*
 * Exposes the application instance passed in at construction as DfmApp, as Context and as the
 * source of its AssetManager. Each binding exists once per AppComponent.
 */
package rmg.android.dfm.di.modules

import android.content.Context
import android.content.res.AssetManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import rmg.android.dfm.app.DfmApp

@Module(includes = [(NetworkModule::class)])
class AppModule(private val app: DfmApp) {

    @Provides
    @Singleton
    fun provideApp(): DfmApp {
        return app
    }

    @Provides
    @Singleton
    fun provideContext(): Context {
        return app
    }

    @Provides
    @Singleton
    fun provideAssets(): AssetManager {
        return app.assets
    }
}
