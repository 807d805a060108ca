/*
 * Dagger factory that obtains an OkHttpClient from NetworkModule.provideOkHttpClient, feeding it
 * an Android Context and a MockInterceptor taken from providers. get() resolves the Context first
 * and then the interceptor, and passes both to the static provideOkHttpClient, which throws
 * NullPointerException if the module returns null. Only providers are stored, so whether clients
 * or interceptors are shared depends on the providers passed to create().
 */
package rmg.android.dfm.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rmg.android.dfm.network.interceptor.MockInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MockInterceptor> mockInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<MockInterceptor> mockInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mockInterceptorProvider = mockInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get(), mockInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<MockInterceptor> mockInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, mockInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkModule module, Context context, MockInterceptor mockInterceptor) {
    // Any exception thrown by the module call propagates out of get() unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(context, mockInterceptor));
  }
}
