/*
 * Fills the presenter field of an existing PodcastsFragment with a PodcastsPresenter drawn from a
 * Provider.
 */
package rmg.android.dfm.ui.screens.podcasts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastsFragment_MembersInjector implements MembersInjector<PodcastsFragment> {
  private final Provider<PodcastsPresenter> presenterProvider;

  public PodcastsFragment_MembersInjector(Provider<PodcastsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PodcastsFragment> create(
      Provider<PodcastsPresenter> presenterProvider) {
    return new PodcastsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PodcastsFragment instance) {
    // Pulls one presenter per call; calling injectMembers a second time overwrites the field with
    // whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be set without going through the provider.
   */
  public static void injectPresenter(PodcastsFragment instance, PodcastsPresenter presenter) {
    instance.presenter = presenter;
  }
}
