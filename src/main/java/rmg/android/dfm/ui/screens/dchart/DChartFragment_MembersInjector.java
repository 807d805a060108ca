/*
 * Sets the presenter field of a DChartFragment. injectMembers takes a DChartPresenter from the
 * provider given at construction and hands it to injectPresenter, which writes the field directly.
 */
package rmg.android.dfm.ui.screens.dchart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DChartFragment_MembersInjector implements MembersInjector<DChartFragment> {
  private final Provider<DChartPresenter> presenterProvider;

  public DChartFragment_MembersInjector(Provider<DChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DChartFragment> create(Provider<DChartPresenter> presenterProvider) {
    return new DChartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DChartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DChartFragment instance, DChartPresenter presenter) {
    // The direct field write needs presenter to be non-private and visible in this package, and it
    // replaces any earlier value.
    instance.presenter = presenter;
  }
}
