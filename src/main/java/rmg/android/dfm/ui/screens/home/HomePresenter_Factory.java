/*
 * Supplies HomePresenter instances from two providers, one for NetworkService and one for
 * ChannelTransformer, both fixed at construction. get draws one value from each and passes them to
 * newInstance, which calls the HomePresenter constructor; create is a static alias for the
 * constructor.
 */
package rmg.android.dfm.ui.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.network.NetworkService;
import rmg.android.dfm.transformers.ChannelTransformer;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<ChannelTransformer> channelTransformerProvider;

  public HomePresenter_Factory(
      Provider<NetworkService> networkServiceProvider,
      Provider<ChannelTransformer> channelTransformerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.channelTransformerProvider = channelTransformerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call asks both providers afresh and builds a new HomePresenter. The arguments keep the
    // order the constructor expects: networkService, then channelTransformer.
    return newInstance(networkServiceProvider.get(), channelTransformerProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<ChannelTransformer> channelTransformerProvider) {
    return new HomePresenter_Factory(networkServiceProvider, channelTransformerProvider);
  }

  public static HomePresenter newInstance(
      NetworkService networkService, ChannelTransformer channelTransformer) {
    return new HomePresenter(networkService, channelTransformer);
  }
}
