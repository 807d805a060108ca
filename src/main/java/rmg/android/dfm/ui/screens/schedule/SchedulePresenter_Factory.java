/*
 * Supplies SchedulePresenter objects to Dagger, building each around a NetworkService that a
 * stored Provider gives.
 */
package rmg.android.dfm.ui.screens.schedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public SchedulePresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SchedulePresenter get() {
    // Fetches a NetworkService and constructs a fresh presenter on every call, so nothing is
    // reused between calls.
    return newInstance(networkServiceProvider.get());
  }

  public static SchedulePresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new SchedulePresenter_Factory(networkServiceProvider);
  }

  /**
   * Lets a caller that already holds a NetworkService construct the presenter without a provider.
   */
  public static SchedulePresenter newInstance(NetworkService networkService) {
    return new SchedulePresenter(networkService);
  }
}
