/*
 * Dagger factory for the Android AssetManager exposed by an AppModule; each get() calls
 * module.provideAssets() afresh.
 */
package rmg.android.dfm.di.modules;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAssetsFactory implements Factory<AssetManager> {
  private final AppModule module;

  public AppModule_ProvideAssetsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return provideAssets(module);
  }

  public static AppModule_ProvideAssetsFactory create(AppModule module) {
    return new AppModule_ProvideAssetsFactory(module);
  }

  public static AssetManager provideAssets(AppModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null AssetManager.
    return Preconditions.checkNotNullFromProvides(module.provideAssets());
  }
}
