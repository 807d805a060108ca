/*
 * Creates PodcastsPresenter objects for Dagger, passing each one a NetworkService that a Provider
 * supplies.
 */
package rmg.android.dfm.ui.screens.podcasts;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class PodcastsPresenter_Factory implements Factory<PodcastsPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public PodcastsPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PodcastsPresenter get() {
    // The provider is consulted on each get(), and newInstance always calls the constructor, so
    // two calls yield two presenters.
    return newInstance(networkServiceProvider.get());
  }

  public static PodcastsPresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new PodcastsPresenter_Factory(networkServiceProvider);
  }

  /**
   * Usable on its own when the caller already has a NetworkService.
   */
  public static PodcastsPresenter newInstance(NetworkService networkService) {
    return new PodcastsPresenter(networkService);
  }
}
