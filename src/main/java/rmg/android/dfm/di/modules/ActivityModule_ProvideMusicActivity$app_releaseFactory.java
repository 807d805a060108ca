/*
 * Dagger factory that supplies an AppCompatActivity from an ActivityModule. Both get() and the
 * static entry point end in module.provideMusicActivity().
 */
package rmg.android.dfm.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMusicActivity$app_releaseFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideMusicActivity$app_releaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideMusicActivity$app_release(module);
  }

  public static ActivityModule_ProvideMusicActivity$app_releaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideMusicActivity$app_releaseFactory(module);
  }

  public static AppCompatActivity provideMusicActivity$app_release(ActivityModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Nothing is
    // cached, so each get() asks the module again.
    return Preconditions.checkNotNullFromProvides(module.provideMusicActivity());
  }
}
