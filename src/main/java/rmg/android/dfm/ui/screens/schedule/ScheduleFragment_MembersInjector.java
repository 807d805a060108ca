/*
 * Places a SchedulePresenter from a Provider into the presenter field of an existing
 * ScheduleFragment.
 */
package rmg.android.dfm.ui.screens.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<SchedulePresenter> presenterProvider;

  public ScheduleFragment_MembersInjector(Provider<SchedulePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<SchedulePresenter> presenterProvider) {
    return new ScheduleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // The provider is asked each time injectMembers runs, so the presenter is chosen at injection,
    // not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly and can be used without the provider when a presenter is already
   * available.
   */
  public static void injectPresenter(ScheduleFragment instance, SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
