/*
 * Builds the activity-level object graph on top of an AppComponent. The builder collects an
 * ActivityModule and an AppComponent, the constructor wires every provider once in initialize, and
 * the accessor and inject methods then hand out objects from those providers. The context, app and
 * network service are fetched from the parent component on each call and null-checked.
 * RxPermissions, the music activity and the SplashPresenter are each created at most once per
 * component instance through DoubleCheck and reused afterwards. The SplashPresenter pulls both the
 * network service and RxPermissions when it is first built.
 */
package rmg.android.dfm.di.components;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rmg.android.dfm.app.DfmApp;
import rmg.android.dfm.di.modules.ActivityModule;
import rmg.android.dfm.di.modules.ActivityModule_ProvideMusicActivity$app_releaseFactory;
import rmg.android.dfm.di.modules.ActivityModule_ProvideRxPermissions$app_releaseFactory;
import rmg.android.dfm.network.NetworkService;
import rmg.android.dfm.ui.activity.MusicActivity;
import rmg.android.dfm.ui.screens.splash.SplashActivity;
import rmg.android.dfm.ui.screens.splash.SplashActivity_MembersInjector;
import rmg.android.dfm.ui.screens.splash.SplashPresenter;
import rmg.android.dfm.ui.screens.splash.SplashPresenter_Factory;

@SuppressWarnings("ALL")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Not wrapped in DoubleCheck: each get() delegates to the parent component, so any caching of
   * the network service happens there, not here.
   */
  private Provider<NetworkService> networkServiceProvider;

  private Provider<RxPermissions> provideRxPermissions$app_releaseProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<AppCompatActivity> provideMusicActivity$app_releaseProvider;

  private final DaggerActivityComponent activityComponent = this;

  /**
   * Parent component kept so the context, dfmApp and networkService accessors can forward to it on
   * every call.
   */
  private final AppComponent appComponent;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    // Every accessor and inject method reads provider fields assigned in initialize, so it must
    // run here; calling an accessor before it would dereference a null field.
    initialize(activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {

    this.networkServiceProvider =
        new AppComponentNetworkServiceProvider(appComponentParam);

    // DoubleCheck keeps the first result, so rxPermissions() and the SplashPresenter share one
    // RxPermissions instance per component.
    this.provideRxPermissions$app_releaseProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRxPermissions$app_releaseFactory
                .create(activityModuleParam));

    // Must follow the two assignments above because the factory captures those provider fields;
    // moving it earlier would pass nulls. Being cached, every SplashActivity injected through this
    // component receives the same presenter.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            (Provider)
                SplashPresenter_Factory.create(
                    networkServiceProvider, provideRxPermissions$app_releaseProvider));

    this.provideMusicActivity$app_releaseProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMusicActivity$app_releaseFactory
                .create(activityModuleParam));
  }

  @Override
  public AppCompatActivity musicActivity() {
    return provideMusicActivity$app_releaseProvider.get();
  }

  @Override
  public Context context() {
    // Throws NullPointerException if the parent returns null instead of passing null on to the
    // caller.
    return Preconditions.checkNotNullFromComponent(appComponent.context());
  }

  @Override
  public DfmApp dfmApp() {
    return Preconditions.checkNotNullFromComponent(appComponent.dfmApp());
  }

  @Override
  public NetworkService networkService() {
    return Preconditions.checkNotNullFromComponent(appComponent.networkService());
  }

  @Override
  public void inject(SplashActivity splashActivityParam) {
    injectSplashActivity(splashActivityParam);
  }

  @Override
  public void inject(MusicActivity musicActivityParam) {}

  @Override
  public RxPermissions rxPermissions() {
    return provideRxPermissions$app_releaseProvider.get();
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first call creates the presenter, along with its RxPermissions if rxPermissions() has
    // not made it yet; later calls reuse that presenter.
    SplashActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first, otherwise checkBuilderRequirement throws
     * IllegalStateException naming the missing class; the setters themselves already reject null.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }

  /**
   * Adapts the parent's networkService() accessor to the Provider interface that
   * SplashPresenter_Factory expects, with no caching of its own.
   */
  private static final class AppComponentNetworkServiceProvider implements
      Provider<NetworkService> {
    private final AppComponent appComponent;

    AppComponentNetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.networkService());
    }
  }
}
