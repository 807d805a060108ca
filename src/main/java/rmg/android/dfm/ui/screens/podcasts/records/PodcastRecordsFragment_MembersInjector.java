/*
 * Injects a PodcastRecordsPresenter into the presenter field of a PodcastRecordsFragment that
 * already exists, using a Provider kept from construction.
 */
package rmg.android.dfm.ui.screens.podcasts.records;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastRecordsFragment_MembersInjector
    implements MembersInjector<PodcastRecordsFragment> {
  /**
   * Kept from construction and queried once for every injectMembers call.
   */
  private final Provider<PodcastRecordsPresenter> presenterProvider;

  public PodcastRecordsFragment_MembersInjector(
      Provider<PodcastRecordsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PodcastRecordsFragment> create(
      Provider<PodcastRecordsPresenter> presenterProvider) {
    return new PodcastRecordsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PodcastRecordsFragment instance) {
    // Fetches the presenter at injection time, not when the injector is created, so the provider
    // decides what each fragment receives.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, replacing any presenter the fragment held before.
   */
  public static void injectPresenter(PodcastRecordsFragment instance,
      PodcastRecordsPresenter presenter) {
    instance.presenter = presenter;
  }
}
