/*
 * Supplies MorePresenter instances. get asks the stored provider for a NetworkService and passes
 * it to newInstance, which constructs the presenter, so every call yields a new one; create wraps
 * the constructor.
 */
package rmg.android.dfm.ui.screens.more;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public MorePresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public MorePresenter get() {
    return newInstance(networkServiceProvider.get());
  }

  public static MorePresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new MorePresenter_Factory(networkServiceProvider);
  }

  /**
   * This is static so that callers holding a NetworkService can build a presenter without a
   * provider.
   */
  public static MorePresenter newInstance(NetworkService networkService) {
    return new MorePresenter(networkService);
  }
}
