/*
 * Dagger factory that hands out the DfmApp instance exposed by an AppModule, through get() or the
 * static provideApp.
 */
package rmg.android.dfm.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rmg.android.dfm.app.DfmApp;

public final class AppModule_ProvideAppFactory implements Factory<DfmApp> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DfmApp get() {
    return provideApp(module);
  }

  public static AppModule_ProvideAppFactory create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public static DfmApp provideApp(AppModule module) {
    // A null from module.provideApp() becomes a NullPointerException, and no value is stored
    // between calls.
    return Preconditions.checkNotNullFromProvides(module.provideApp());
  }
}
