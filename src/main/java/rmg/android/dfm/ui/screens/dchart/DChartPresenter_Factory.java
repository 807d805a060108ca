/*
 * Supplies DChartPresenter instances. get asks the stored provider for a NetworkService and passes
 * it to newInstance, which constructs the presenter; create just wraps the constructor.
 */
package rmg.android.dfm.ui.screens.dchart;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class DChartPresenter_Factory implements Factory<DChartPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public DChartPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public DChartPresenter get() {
    return newInstance(networkServiceProvider.get());
  }

  public static DChartPresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new DChartPresenter_Factory(networkServiceProvider);
  }

  /**
   * Callers that already hold a NetworkService can use this directly and skip the provider.
   */
  public static DChartPresenter newInstance(NetworkService networkService) {
    return new DChartPresenter(networkService);
  }
}
