/*
 * Builds SplashPresenter objects for Dagger from two dependencies, a NetworkService and an
 * RxPermissions, each taken from its own Provider.
 */
package rmg.android.dfm.ui.screens.splash;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Held next to the network provider; both are read on every get().
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public SplashPresenter_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.networkServiceProvider = networkServiceProvider;
    // Both providers are stored as given, and get() fetches from each of them on every call.
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public SplashPresenter get() {
    // Asks for the NetworkService first and the RxPermissions second, then builds a new presenter
    // from both each time get() runs.
    return newInstance(networkServiceProvider.get(), rxPermissionsProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new SplashPresenter_Factory(networkServiceProvider, rxPermissionsProvider);
  }

  public static SplashPresenter newInstance(NetworkService networkService,
      RxPermissions rxPermissions) {
    // Arguments go to the constructor in the same order, network service first, then permissions.
    return new SplashPresenter(networkService, rxPermissions);
  }
}
