/*
 * Dagger factory that supplies the RxPermissions object built by an ActivityModule. create() wraps
 * the module, and get() goes through the static provideRxPermissions$app_release, which can also
 * be called without a factory instance.
 */
package rmg.android.dfm.di.modules;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRxPermissions$app_releaseFactory implements Factory<RxPermissions> {
  private final ActivityModule module;

  public ActivityModule_ProvideRxPermissions$app_releaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions$app_release(module);
  }

  public static ActivityModule_ProvideRxPermissions$app_releaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideRxPermissions$app_releaseFactory(module);
  }

  public static RxPermissions provideRxPermissions$app_release(ActivityModule module) {
    // A null from the module raises NullPointerException here instead of reaching the code that
    // receives it.
    return Preconditions.checkNotNullFromProvides(module.provideRxPermissions());
  }
}
