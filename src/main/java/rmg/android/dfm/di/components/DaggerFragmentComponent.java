/*
 * Builds the fragment-level object graph from an ActivityComponent alone. Three adapter providers
 * forward to the parent's networkService(), context() and dfmApp(), and initialize layers a cached
 * ChannelTransformer and ten cached presenters on top of them. Each inject overload delegates to a
 * private helper that gets the matching presenter and hands it to that fragment's members
 * injector. Because the presenter providers are wrapped in DoubleCheck, a presenter is created on
 * the first injection of its fragment type, and that same instance goes to every later fragment of
 * that type injected through this component; a new DaggerFragmentComponent yields fresh
 * presenters.
 */
package rmg.android.dfm.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rmg.android.dfm.app.DfmApp;
import rmg.android.dfm.network.NetworkService;
import rmg.android.dfm.transformers.ChannelTransformer;
import rmg.android.dfm.transformers.ChannelTransformer_Factory;
import rmg.android.dfm.ui.screens.dchart.DChartFragment;
import rmg.android.dfm.ui.screens.dchart.DChartFragment_MembersInjector;
import rmg.android.dfm.ui.screens.dchart.DChartPresenter;
import rmg.android.dfm.ui.screens.dchart.DChartPresenter_Factory;
import rmg.android.dfm.ui.screens.frequency.FrequencyFragment;
import rmg.android.dfm.ui.screens.frequency.FrequencyFragment_MembersInjector;
import rmg.android.dfm.ui.screens.frequency.FrequencyPresenter;
import rmg.android.dfm.ui.screens.frequency.FrequencyPresenter_Factory;
import rmg.android.dfm.ui.screens.home.HomeFragment;
import rmg.android.dfm.ui.screens.home.HomeFragment_MembersInjector;
import rmg.android.dfm.ui.screens.home.HomePresenter;
import rmg.android.dfm.ui.screens.home.HomePresenter_Factory;
import rmg.android.dfm.ui.screens.more.MoreFragment;
import rmg.android.dfm.ui.screens.more.MoreFragment_MembersInjector;
import rmg.android.dfm.ui.screens.more.MorePresenter;
import rmg.android.dfm.ui.screens.more.MorePresenter_Factory;
import rmg.android.dfm.ui.screens.news.NewsFragment;
import rmg.android.dfm.ui.screens.news.NewsFragment_MembersInjector;
import rmg.android.dfm.ui.screens.news.NewsPresenter;
import rmg.android.dfm.ui.screens.news.NewsPresenter_Factory;
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment;
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment_MembersInjector;
import rmg.android.dfm.ui.screens.podcasts.PodcastsPresenter;
import rmg.android.dfm.ui.screens.podcasts.PodcastsPresenter_Factory;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment_MembersInjector;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsPresenter;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsPresenter_Factory;
import rmg.android.dfm.ui.screens.regions.RegionsFragment;
import rmg.android.dfm.ui.screens.regions.RegionsFragment_MembersInjector;
import rmg.android.dfm.ui.screens.regions.RegionsPresenter;
import rmg.android.dfm.ui.screens.regions.RegionsPresenter_Factory;
import rmg.android.dfm.ui.screens.schedule.ScheduleFragment;
import rmg.android.dfm.ui.screens.schedule.ScheduleFragment_MembersInjector;
import rmg.android.dfm.ui.screens.schedule.SchedulePresenter;
import rmg.android.dfm.ui.screens.schedule.SchedulePresenter_Factory;
import rmg.android.dfm.ui.screens.watch.WatchFragment;
import rmg.android.dfm.ui.screens.watch.WatchFragment_MembersInjector;
import rmg.android.dfm.ui.screens.watch.WatchPresenter;
import rmg.android.dfm.ui.screens.watch.WatchPresenter_Factory;

@SuppressWarnings("ALL")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Uncached adapter: each get() asks the parent ActivityComponent again, so any caching of the
   * network service happens in the parent, not here.
   */
  private Provider<NetworkService> networkServiceProvider;

  /**
   * The context and app providers exist only to feed the ChannelTransformer factory below.
   */
  private Provider<Context> contextProvider;

  private Provider<DfmApp> dfmAppProvider;

  /**
   * Cached, so at most one ChannelTransformer exists per fragment component, built the first time
   * HomePresenter is created.
   */
  private Provider<ChannelTransformer> channelTransformerProvider;

  /**
   * Each presenter provider caches independently; requesting one presenter never builds another.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<NewsPresenter> newsPresenterProvider;

  private Provider<MorePresenter> morePresenterProvider;

  private Provider<FrequencyPresenter> frequencyPresenterProvider;

  private Provider<RegionsPresenter> regionsPresenterProvider;

  private Provider<WatchPresenter> watchPresenterProvider;

  private Provider<SchedulePresenter> schedulePresenterProvider;

  private Provider<DChartPresenter> dChartPresenterProvider;

  private Provider<PodcastsPresenter> podcastsPresenterProvider;

  private Provider<PodcastRecordsPresenter> podcastRecordsPresenterProvider;

  private final DaggerFragmentComponent fragmentComponent = this;

  /**
   * Parent component, kept so dfmApp() can forward to it after construction.
   */
  private final ActivityComponent activityComponent;

  private DaggerFragmentComponent(ActivityComponent activityComponentParam) {

    this.activityComponent = activityComponentParam;
    // Every inject method reads provider fields assigned in initialize, so it must run before the
    // component is handed out by build().
    initialize(activityComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponent activityComponentParam) {

    this.networkServiceProvider =
        new ActivityComponentNetworkServiceProvider(activityComponentParam);

    this.contextProvider =
        new ActivityComponentContextProvider(activityComponentParam);

    this.dfmAppProvider =
        new ActivityComponentDfmAppProvider(activityComponentParam);

    // Must follow the context and app provider assignments because the factory captures those
    // fields; reordering would pass null providers.
    this.channelTransformerProvider =
        DoubleCheck.provider(
            (Provider)
                ChannelTransformer_Factory.create(
                    contextProvider, dfmAppProvider));

    // Placed after the ChannelTransformer because HomePresenter is the only presenter that needs
    // it in addition to the network service.
    this.homePresenterProvider =
        DoubleCheck.provider(
            (Provider)
                HomePresenter_Factory.create(
                    networkServiceProvider, channelTransformerProvider));

    // The remaining nine presenters depend only on networkServiceProvider, so their relative order
    // is free, but each must come after that field is assigned.
    this.newsPresenterProvider =
        DoubleCheck.provider((Provider) NewsPresenter_Factory.create(networkServiceProvider));

    this.morePresenterProvider =
        DoubleCheck.provider((Provider) MorePresenter_Factory.create(networkServiceProvider));

    this.frequencyPresenterProvider =
        DoubleCheck.provider((Provider) FrequencyPresenter_Factory.create(networkServiceProvider));

    this.regionsPresenterProvider =
        DoubleCheck.provider((Provider) RegionsPresenter_Factory.create(networkServiceProvider));

    this.watchPresenterProvider =
        DoubleCheck.provider((Provider) WatchPresenter_Factory.create(networkServiceProvider));

    this.schedulePresenterProvider =
        DoubleCheck.provider((Provider) SchedulePresenter_Factory.create(networkServiceProvider));

    this.dChartPresenterProvider =
        DoubleCheck.provider((Provider) DChartPresenter_Factory.create(networkServiceProvider));

    this.podcastsPresenterProvider =
        DoubleCheck.provider((Provider) PodcastsPresenter_Factory.create(networkServiceProvider));

    this.podcastRecordsPresenterProvider =
        DoubleCheck.provider(
            (Provider) PodcastRecordsPresenter_Factory.create(networkServiceProvider));
  }

  @Override
  public DfmApp dfmApp() {
    // Throws NullPointerException if the parent returns null rather than passing null on.
    return Preconditions.checkNotNullFromComponent(activityComponent.dfmApp());
  }

  @Override
  public void inject(HomeFragment homeFragmentParam) {
    // Example: the first inject(HomeFragment) builds HomePresenter, which resolves the network
    // service from the parent and the ChannelTransformer from context and app; a second
    // HomeFragment then receives that same presenter.
    injectHomeFragment(homeFragmentParam);
  }

  @Override
  public void inject(NewsFragment newsFragmentParam) {
    injectNewsFragment(newsFragmentParam);
  }

  @Override
  public void inject(MoreFragment moreFragmentParam) {
    injectMoreFragment(moreFragmentParam);
  }

  @Override
  public void inject(FrequencyFragment frequencyFragmentParam) {
    injectFrequencyFragment(frequencyFragmentParam);
  }

  @Override
  public void inject(RegionsFragment regionsFragmentParam) {
    injectRegionsFragment(regionsFragmentParam);
  }

  @Override
  public void inject(WatchFragment watchFragmentParam) {
    injectWatchFragment(watchFragmentParam);
  }

  @Override
  public void inject(ScheduleFragment scheduleFragmentParam) {
    injectScheduleFragment(scheduleFragmentParam);
  }

  @Override
  public void inject(DChartFragment dChartFragmentParam) {
    injectDChartFragment(dChartFragmentParam);
  }

  /**
   * Same pattern as the other overloads: the fragment is filled in place and nothing is returned
   * to the caller.
   */
  @Override
  public void inject(PodcastsFragment podcastsFragment) {
    injectPodcastsFragment(podcastsFragment);
  }

  @Override
  public void inject(PodcastRecordsFragment podcastRecordsFragment) {
    injectPodcastRecordsFragment(podcastRecordsFragment);
  }

  /**
   * Returns the instance for chaining, though the public inject overloads ignore the result; the
   * fragment is modified in place.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectPresenter(instance, morePresenterProvider.get());
    return instance;
  }

  private FrequencyFragment injectFrequencyFragment(FrequencyFragment instance) {
    FrequencyFragment_MembersInjector.injectPresenter(instance, frequencyPresenterProvider.get());
    return instance;
  }

  private RegionsFragment injectRegionsFragment(RegionsFragment instance) {
    RegionsFragment_MembersInjector.injectPresenter(instance, regionsPresenterProvider.get());
    return instance;
  }

  private WatchFragment injectWatchFragment(WatchFragment instance) {
    WatchFragment_MembersInjector.injectPresenter(instance, watchPresenterProvider.get());
    return instance;
  }

  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    ScheduleFragment_MembersInjector.injectPresenter(instance, schedulePresenterProvider.get());
    return instance;
  }

  private DChartFragment injectDChartFragment(DChartFragment instance) {
    DChartFragment_MembersInjector.injectPresenter(instance, dChartPresenterProvider.get());
    return instance;
  }

  /**
   * The PodcastsPresenter is shared by every PodcastsFragment injected through this component
   * after the first call.
   */
  private PodcastsFragment injectPodcastsFragment(PodcastsFragment instance) {
    PodcastsFragment_MembersInjector.injectPresenter(instance, podcastsPresenterProvider.get());
    return instance;
  }

  /**
   * PodcastRecordsPresenter is cached separately from PodcastsPresenter, so the two screens hold
   * distinct presenters.
   */
  private PodcastRecordsFragment injectPodcastRecordsFragment(PodcastRecordsFragment instance) {
    PodcastRecordsFragment_MembersInjector.injectPresenter(instance, podcastRecordsPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the single required dependency; unlike the app builder there is no default to fall back
   * on.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityComponent(...) was never called; the setter already
     * rejects null with NullPointerException.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(activityComponent);
    }
  }

  /**
   * Adapts the parent's networkService() to the Provider interface the presenter factories expect;
   * each get() re-reads the parent and rejects null.
   */
  private static final class ActivityComponentNetworkServiceProvider implements
      Provider<NetworkService> {
    private final ActivityComponent activityComponent;

    ActivityComponentNetworkServiceProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNullFromComponent(activityComponent.networkService());
    }
  }

  /**
   * Same adapter shape for the context, used only by the ChannelTransformer factory.
   */
  private static final class ActivityComponentContextProvider implements
      Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(activityComponent.context());
    }
  }

  /**
   * Same adapter shape for the app object; dfmApp() calls the parent directly instead of going
   * through this provider.
   */
  private static final class ActivityComponentDfmAppProvider implements
      Provider<DfmApp> {
    private final ActivityComponent activityComponent;

    ActivityComponentDfmAppProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public DfmApp get() {
      return Preconditions.checkNotNullFromComponent(activityComponent.dfmApp());
    }
  }
}
