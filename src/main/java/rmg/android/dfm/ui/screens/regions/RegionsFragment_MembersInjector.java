/*
 * Sets a RegionsFragment's presenter field from a Provider of RegionsPresenter, for a fragment
 * that already exists.
 */
package rmg.android.dfm.ui.screens.regions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionsFragment_MembersInjector implements MembersInjector<RegionsFragment> {
  private final Provider<RegionsPresenter> presenterProvider;

  public RegionsFragment_MembersInjector(Provider<RegionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegionsFragment> create(
      Provider<RegionsPresenter> presenterProvider) {
    return new RegionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegionsFragment instance) {
    // One provider lookup per call; repeated injection replaces the field with the provider's
    // latest result.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Also callable on its own with a presenter obtained some other way.
   */
  public static void injectPresenter(RegionsFragment instance, RegionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
