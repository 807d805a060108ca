/*
 * Builds NewsPresenter objects for Dagger, taking the NetworkService each one needs from a
 * Provider.
 */
package rmg.android.dfm.ui.screens.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public NewsPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NewsPresenter get() {
    // Each call fetches a NetworkService and passes it to newInstance, so this factory keeps no
    // presenter between calls.
    return newInstance(networkServiceProvider.get());
  }

  public static NewsPresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new NewsPresenter_Factory(networkServiceProvider);
  }

  /**
   * Lets callers that already hold a NetworkService build a presenter without any provider.
   */
  public static NewsPresenter newInstance(NetworkService networkService) {
    return new NewsPresenter(networkService);
  }
}
