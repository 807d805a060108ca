/*
 * Sets the presenter field of a FrequencyFragment. injectMembers fetches a FrequencyPresenter from
 * the provider held since construction and passes it to injectPresenter, which assigns the field.
 */
package rmg.android.dfm.ui.screens.frequency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequencyFragment_MembersInjector implements MembersInjector<FrequencyFragment> {
  private final Provider<FrequencyPresenter> presenterProvider;

  public FrequencyFragment_MembersInjector(Provider<FrequencyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrequencyFragment> create(
      Provider<FrequencyPresenter> presenterProvider) {
    return new FrequencyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrequencyFragment instance) {
    // The provider is asked again on each call, so injecting twice may overwrite the field with a
    // different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrequencyFragment instance, FrequencyPresenter presenter) {
    instance.presenter = presenter;
  }
}
