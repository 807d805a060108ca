/*
 * Builds the application-wide object graph. The builder takes a required AppModule and an optional
 * NetworkModule, the constructor wires providers in dependency order, and accessors and inject
 * methods read from them. Every provider is wrapped in DoubleCheck, so the context, asset manager,
 * mock interceptor, HTTP client, Gson, app and network service are each created at most once per
 * component and then shared. The network service ends the chain: its first get() pulls the HTTP
 * client, which pulls the context and the interceptor, which pulls the asset manager, and then
 * Gson and the app.
 */
package rmg.android.dfm.di.components;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rmg.android.dfm.app.DfmApp;
import rmg.android.dfm.di.modules.AppModule;
import rmg.android.dfm.di.modules.AppModule_ProvideAppFactory;
import rmg.android.dfm.di.modules.AppModule_ProvideAssetsFactory;
import rmg.android.dfm.di.modules.AppModule_ProvideContextFactory;
import rmg.android.dfm.di.modules.NetworkModule;
import rmg.android.dfm.di.modules.NetworkModule_ProvideGsonFactory;
import rmg.android.dfm.di.modules.NetworkModule_ProvideNetworkServiceFactory;
import rmg.android.dfm.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import rmg.android.dfm.network.NetworkService;
import rmg.android.dfm.network.interceptor.MockInterceptor;
import rmg.android.dfm.network.interceptor.MockInterceptor_Factory;
import rmg.android.dfm.service.DfmFirebaseMessagingService;
import rmg.android.dfm.service.DfmFirebaseMessagingService_MembersInjector;

@SuppressWarnings("ALL")
public final class DaggerAppComponent implements AppComponent {
  private Provider<AssetManager> provideAssetsProvider;

  private Provider<MockInterceptor> mockInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<DfmApp> provideAppProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<Context> provideContextProvider;

  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {

    initialize(appModuleParam, networkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives provider fields assigned above it, so moving an
   * assignment before its dependencies would hand a null provider to a factory. Only providers are
   * wired here; no object is built until its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));

    this.provideAssetsProvider =
        DoubleCheck.provider(AppModule_ProvideAssetsFactory.create(appModuleParam));

    // The interceptor is built from the asset manager provider, and its creation is deferred until
    // the HTTP client is first requested.
    this.mockInterceptorProvider =
        DoubleCheck.provider((Provider) MockInterceptor_Factory.create(provideAssetsProvider));

    // The client factory receives the context and interceptor providers rather than instances, so
    // neither is created at this point.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            (Provider)
                NetworkModule_ProvideOkHttpClientFactory.create(
                    networkModuleParam, provideContextProvider, mockInterceptorProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));

    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));

    // Placed last because it depends on the client, Gson and app providers above. The first
    // networkService() call or messaging-service injection builds the whole chain.
    this.provideNetworkServiceProvider =
        DoubleCheck.provider(
            (Provider)
                NetworkModule_ProvideNetworkServiceFactory.create(
                    networkModuleParam, provideOkHttpClientProvider, provideGsonProvider, provideAppProvider));
  }

  @Override
  public void inject(DfmApp dfmAppParam) {}

  @Override
  public DfmApp dfmApp() {
    return provideAppProvider.get();
  }

  @Override
  public NetworkService networkService() {
    return provideNetworkServiceProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(DfmFirebaseMessagingService dfmFirebaseMessagingServiceParam) {
    injectDfmFirebaseMessagingService(dfmFirebaseMessagingServiceParam);
  }

  private DfmFirebaseMessagingService injectDfmFirebaseMessagingService(
      DfmFirebaseMessagingService instance) {
    // Every injected messaging service gets the same cached NetworkService instance that
    // networkService() returns.
    DfmFirebaseMessagingService_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Only AppModule is mandatory and its absence raises IllegalStateException; a missing
     * NetworkModule is replaced with new NetworkModule(), so callers may skip networkModule(...).
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(appModule, networkModule);
    }
  }
}
