/*
 * Dagger members injector that fills the networkService field of an existing
 * DfmFirebaseMessagingService. injectMembers resolves the provider once per call and passes the
 * value to injectNetworkService, which assigns the field directly.
 */
package rmg.android.dfm.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class DfmFirebaseMessagingService_MembersInjector implements MembersInjector<DfmFirebaseMessagingService> {
  private final Provider<NetworkService> networkServiceProvider;

  public DfmFirebaseMessagingService_MembersInjector(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<DfmFirebaseMessagingService> create(
      Provider<NetworkService> networkServiceProvider) {
    return new DfmFirebaseMessagingService_MembersInjector(networkServiceProvider);
  }

  @Override
  public void injectMembers(DfmFirebaseMessagingService instance) {
    injectNetworkService(instance, networkServiceProvider.get());
  }

  public static void injectNetworkService(DfmFirebaseMessagingService instance,
      NetworkService networkService) {
    // This is a direct field write, so networkService must be visible to this package; a null
    // instance throws NullPointerException.
    instance.networkService = networkService;
  }
}
