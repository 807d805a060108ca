/*
 * Dagger factory that constructs a ChannelTransformer from a Context and a DfmApp, each taken from
 * its own provider. get() resolves the context first and then the app. newInstance calls the
 * constructor, so every get() returns a new transformer with nothing cached in between.
 */
package rmg.android.dfm.transformers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import rmg.android.dfm.app.DfmApp;

public final class ChannelTransformer_Factory implements Factory<ChannelTransformer> {
  private final Provider<Context> contextProvider;

  private final Provider<DfmApp> appProvider;

  public ChannelTransformer_Factory(
      Provider<Context> contextProvider, Provider<DfmApp> appProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ChannelTransformer get() {
    return newInstance(contextProvider.get(), appProvider.get());
  }

  public static ChannelTransformer_Factory create(
      Provider<Context> contextProvider, Provider<DfmApp> appProvider) {
    return new ChannelTransformer_Factory(contextProvider, appProvider);
  }

  public static ChannelTransformer newInstance(Context context, DfmApp app) {
    return new ChannelTransformer(context, app);
  }
}
