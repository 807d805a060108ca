/*
 * Supplies FrequencyPresenter instances. get draws a NetworkService from the provider kept since
 * construction and hands it to newInstance, which constructs the presenter; create is a static
 * alias for the constructor.
 */
package rmg.android.dfm.ui.screens.frequency;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class FrequencyPresenter_Factory implements Factory<FrequencyPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public FrequencyPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public FrequencyPresenter get() {
    // The NetworkService is requested on every call, so the scope of its provider decides whether
    // presenters share one instance.
    return newInstance(networkServiceProvider.get());
  }

  public static FrequencyPresenter_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new FrequencyPresenter_Factory(networkServiceProvider);
  }

  public static FrequencyPresenter newInstance(NetworkService networkService) {
    return new FrequencyPresenter(networkService);
  }
}
