/*
 * Builds the singleton network stack. An OkHttpClient and a Gson with custom date and time
 * deserializers are combined into the NetworkService that the components expose.
 * provideNetworkService also needs DfmApp, so this module only works in a graph that also has
 * AppModule.
 */
package rmg.android.dfm.di.modules

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import rmg.android.dfm.BuildConfig
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.DateModel
import rmg.android.dfm.entity.TimeModel
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.network.NetworkServiceImpl
import rmg.android.dfm.network.adapter.DateEntityDeserializer
import rmg.android.dfm.network.adapter.TimeModelDeserializer
import rmg.android.dfm.network.interceptor.MockInterceptor

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context, mockInterceptor: MockInterceptor): OkHttpClient {
        // Interceptors added with addInterceptor run in the order they are added, so
        // mockInterceptor sees each request before the logging interceptor does. The connect and
        // read timeouts are both one minute.
        val builder = OkHttpClient.Builder()
                .addInterceptor(mockInterceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES);

        // Debug builds log headers and full bodies of every request and response; release builds
        // log nothing, so no token or id reaches the device log.
        val logging = HttpLoggingInterceptor()
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(logging)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Every DateModel or TimeModel value in JSON parsed by this Gson goes through the matching
        // deserializer instead of reflection, for example Action's date fields.
        return GsonBuilder()
                .registerTypeAdapter(DateModel::class.java, DateEntityDeserializer)
                .registerTypeAdapter(TimeModel::class.java, TimeModelDeserializer)
                .create()
    }

    @Provides
    @Singleton
    fun provideNetworkService(okHttpClient: OkHttpClient, gson: Gson, app: DfmApp): NetworkService {
        return NetworkServiceImpl(okHttpClient, gson, app)
    }
}
