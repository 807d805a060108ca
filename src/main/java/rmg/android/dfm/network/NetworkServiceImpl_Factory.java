/*
 * Dagger factory that constructs NetworkServiceImpl directly through its constructor, with no
 * module involved. get() resolves the OkHttpClient, Gson and DfmApp providers in that order and
 * passes the values to newInstance. Each get() yields a new NetworkServiceImpl, because
 * newInstance always calls the constructor.
 */
package rmg.android.dfm.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rmg.android.dfm.app.DfmApp;

public final class NetworkServiceImpl_Factory implements Factory<NetworkServiceImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DfmApp> appProvider;

  public NetworkServiceImpl_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<DfmApp> appProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkServiceImpl get() {
    return newInstance(okHttpClientProvider.get(), gsonProvider.get(), appProvider.get());
  }

  public static NetworkServiceImpl_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<DfmApp> appProvider) {
    return new NetworkServiceImpl_Factory(okHttpClientProvider, gsonProvider, appProvider);
  }

  public static NetworkServiceImpl newInstance(
      OkHttpClient okHttpClient, Gson gson, DfmApp context) {
    // No null check is needed, because a constructor call never returns null. The DfmApp is passed
    // as the third, context, argument.
    return new NetworkServiceImpl(okHttpClient, gson, context);
  }
}
