/*
 * Sets the presenter field of a MoreFragment. injectMembers fetches a MorePresenter from the
 * provider kept since construction and hands it to injectPresenter, which writes it into the
 * field.
 */
package rmg.android.dfm.ui.screens.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MorePresenter> presenterProvider;

  public MoreFragment_MembersInjector(Provider<MorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<MorePresenter> presenterProvider) {
    return new MoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    // The field must be visible from this package, and any presenter already there is replaced.
    instance.presenter = presenter;
  }
}
