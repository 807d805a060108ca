/*
 * Sets the presenter field of an already existing NewsFragment, so Dagger can fill the fragment
 * after it is created rather than through its constructor.
 */
package rmg.android.dfm.ui.screens.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> presenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> presenterProvider) {
    return new NewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Asks the provider again on every call, then hands the result to the static setter below.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewsFragment instance, NewsPresenter presenter) {
    // Direct field write, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
