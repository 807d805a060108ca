/*
 * Dagger members injector that sets the presenter field of a WatchFragment. It takes a fresh
 * WatchPresenter from the stored provider each time it injects.
 */
package rmg.android.dfm.ui.screens.watch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  private final Provider<WatchPresenter> presenterProvider;

  public WatchFragment_MembersInjector(Provider<WatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WatchFragment> create(
      Provider<WatchPresenter> presenterProvider) {
    return new WatchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WatchFragment instance) {
    // The provider is queried on every injection, so its scoping decides whether fragments share
    // one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WatchFragment instance, WatchPresenter presenter) {
    instance.presenter = presenter;
  }
}
