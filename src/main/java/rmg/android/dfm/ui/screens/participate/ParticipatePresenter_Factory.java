/*
 * Supplies ParticipatePresenter objects to Dagger, each built around a NetworkService that comes
 * from a Provider held by the factory.
 */
package rmg.android.dfm.ui.screens.participate;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class ParticipatePresenter_Factory implements Factory<ParticipatePresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public ParticipatePresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ParticipatePresenter get() {
    // Every get() asks the provider again and constructs a fresh presenter, so nothing is cached
    // at this level.
    return newInstance(networkServiceProvider.get());
  }

  public static ParticipatePresenter_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new ParticipatePresenter_Factory(networkServiceProvider);
  }

  /**
   * Skips the provider entirely when a NetworkService is already at hand.
   */
  public static ParticipatePresenter newInstance(NetworkService networkService) {
    return new ParticipatePresenter(networkService);
  }
}
