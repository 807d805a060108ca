/*
 * Dagger factory that builds a NetworkService by calling NetworkModule.provideNetworkService with
 * three dependencies taken from providers. get() resolves the OkHttpClient, Gson and DfmApp
 * providers and passes the values to the static provideNetworkService, which rejects a null
 * result. The factory stores the providers rather than their values, so each get() resolves all
 * three again and builds through the module again.
 */
package rmg.android.dfm.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rmg.android.dfm.app.DfmApp;
import rmg.android.dfm.network.NetworkService;

public final class NetworkModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DfmApp> appProvider;

  public NetworkModule_ProvideNetworkServiceFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<DfmApp> appProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkService get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider is resolved before
    // Gson, and Gson before the app.
    return provideNetworkService(module, okHttpClientProvider.get(), gsonProvider.get(), appProvider.get());
  }

  public static NetworkModule_ProvideNetworkServiceFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<DfmApp> appProvider) {
    return new NetworkModule_ProvideNetworkServiceFactory(module, okHttpClientProvider, gsonProvider, appProvider);
  }

  /**
   * The DfmApp is handed to the module as its context argument.
   */
  public static NetworkService provideNetworkService(
      NetworkModule module, OkHttpClient okHttpClient, Gson gson, DfmApp context) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkService(okHttpClient, gson, context));
  }
}
