/*
 * Root singleton graph for the application, assembled from AppModule and NetworkModule. Its
 * provision methods are all that ActivityComponent can reach as a dependency. Anything not listed
 * here, such as the AssetManager binding, stays inside this graph.
 */
package rmg.android.dfm.di.components

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.di.modules.AppModule
import rmg.android.dfm.di.modules.NetworkModule
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.service.DfmFirebaseMessagingService

@Singleton
@Component(modules = [(AppModule::class), (NetworkModule::class)])
interface  AppComponent {

    fun context(): Context
    fun dfmApp(): DfmApp

    // network
    fun networkService():NetworkService

    // injection targets.
    fun inject(application: DfmApp)

    fun inject(service: DfmFirebaseMessagingService)
}
