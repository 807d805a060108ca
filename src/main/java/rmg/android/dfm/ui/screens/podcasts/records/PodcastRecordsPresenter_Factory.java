/*
 * Produces PodcastRecordsPresenter objects for Dagger, each constructed with a NetworkService
 * taken from the stored Provider.
 */
package rmg.android.dfm.ui.screens.podcasts.records;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class PodcastRecordsPresenter_Factory implements Factory<PodcastRecordsPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public PodcastRecordsPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PodcastRecordsPresenter get() {
    // A new presenter is built on every call, but the NetworkService passed in is whatever the
    // provider returns, possibly shared.
    return newInstance(networkServiceProvider.get());
  }

  public static PodcastRecordsPresenter_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new PodcastRecordsPresenter_Factory(networkServiceProvider);
  }

  /**
   * Constructs a presenter from a NetworkService the caller supplies directly, with no provider
   * involved.
   */
  public static PodcastRecordsPresenter newInstance(NetworkService networkService) {
    return new PodcastRecordsPresenter(networkService);
  }
}
