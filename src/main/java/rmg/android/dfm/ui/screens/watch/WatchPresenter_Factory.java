/*
 * Dagger factory that builds a WatchPresenter around a NetworkService. get() pulls the service
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package rmg.android.dfm.ui.screens.watch;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class WatchPresenter_Factory implements Factory<WatchPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public WatchPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public WatchPresenter get() {
    return newInstance(networkServiceProvider.get());
  }

  public static WatchPresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new WatchPresenter_Factory(networkServiceProvider);
  }

  /**
   * Static entry point that lets generated components build the presenter without creating a
   * factory.
   */
  public static WatchPresenter newInstance(NetworkService networkService) {
    return new WatchPresenter(networkService);
  }
}
