/*
 * Makes RegionsPresenter objects for Dagger by taking a NetworkService from a Provider and calling
 * the presenter's constructor.
 */
package rmg.android.dfm.ui.screens.regions;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class RegionsPresenter_Factory implements Factory<RegionsPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public RegionsPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public RegionsPresenter get() {
    // Asks the provider on each call and always builds a new presenter, so any sharing must come
    // from elsewhere.
    return newInstance(networkServiceProvider.get());
  }

  public static RegionsPresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new RegionsPresenter_Factory(networkServiceProvider);
  }

  /**
   * Lets a caller holding a NetworkService build the presenter without a provider.
   */
  public static RegionsPresenter newInstance(NetworkService networkService) {
    return new RegionsPresenter(networkService);
  }
}
