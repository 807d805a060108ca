/*
 * Gives an existing SplashActivity its presenter by reading a SplashPresenter from a Provider and
 * writing it into the activity's field.
 */
package rmg.android.dfm.ui.screens.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injection asks the provider anew, so a second call may store a different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable alone when the caller already has a presenter.
   */
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
