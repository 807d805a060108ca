/*
 * Supplies ContactsPresenter instances. get pulls a NetworkService from the provider stored at
 * construction and passes it to newInstance, which calls the constructor; create is a static alias
 * for the constructor.
 */
package rmg.android.dfm.ui.screens.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  public ContactsPresenter_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ContactsPresenter get() {
    // The provider is queried on every call, and newInstance always constructs, so each get
    // returns a new presenter.
    return newInstance(networkServiceProvider.get());
  }

  public static ContactsPresenter_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new ContactsPresenter_Factory(networkServiceProvider);
  }

  public static ContactsPresenter newInstance(NetworkService networkService) {
    return new ContactsPresenter(networkService);
  }
}
