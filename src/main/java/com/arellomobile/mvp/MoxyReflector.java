/*
 * Builds three lookup tables when the class loads, each keyed by a Class object: presenter class
 * to view-state provider, view class to a list of presenter binders, and strategy class to one
 * strategy instance. The static initializer fills all three before any static method can run, and
 * nothing here writes to them afterwards, so every lookup sees the full tables. Each getter is a
 * single map read, and getViewState then asks the provider it finds for its view state. Lookups
 * match the exact class, so a subclass of a registered fragment or presenter finds no entry and
 * gets null.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rmg.android.dfm.ui.screens.dchart.DChartFragment;
import rmg.android.dfm.ui.screens.dchart.DChartFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.dchart.DChartPresenter;
import rmg.android.dfm.ui.screens.dchart.DChartPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.frequency.FrequencyFragment;
import rmg.android.dfm.ui.screens.frequency.FrequencyFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.frequency.FrequencyPresenter;
import rmg.android.dfm.ui.screens.frequency.FrequencyPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.home.HomeFragment;
import rmg.android.dfm.ui.screens.home.HomeFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.home.HomePresenter;
import rmg.android.dfm.ui.screens.home.HomePresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.more.MoreFragment;
import rmg.android.dfm.ui.screens.more.MoreFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.more.MorePresenter;
import rmg.android.dfm.ui.screens.more.MorePresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.news.NewsFragment;
import rmg.android.dfm.ui.screens.news.NewsFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.news.NewsPresenter;
import rmg.android.dfm.ui.screens.news.NewsPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.participate.ParticipatePresenter;
import rmg.android.dfm.ui.screens.participate.ParticipatePresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment;
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.podcasts.PodcastsPresenter;
import rmg.android.dfm.ui.screens.podcasts.PodcastsPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsPresenter;
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.regions.RegionsFragment;
import rmg.android.dfm.ui.screens.regions.RegionsFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.regions.RegionsPresenter;
import rmg.android.dfm.ui.screens.regions.RegionsPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.schedule.ScheduleFragment;
import rmg.android.dfm.ui.screens.schedule.ScheduleFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.schedule.SchedulePresenter;
import rmg.android.dfm.ui.screens.schedule.SchedulePresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.splash.SplashActivity;
import rmg.android.dfm.ui.screens.splash.SplashActivity$$PresentersBinder;
import rmg.android.dfm.ui.screens.splash.SplashPresenter;
import rmg.android.dfm.ui.screens.splash.SplashPresenter$$ViewStateProvider;
import rmg.android.dfm.ui.screens.watch.WatchFragment;
import rmg.android.dfm.ui.screens.watch.WatchFragment$$PresentersBinder;
import rmg.android.dfm.ui.screens.watch.WatchPresenter;
import rmg.android.dfm.ui.screens.watch.WatchPresenter$$ViewStateProvider;

/**
 * Moxy finds each presenter's view state, each view's presenter binders and the state strategies
 * through these maps.
 */
public final class MoxyReflector {

  /**
   * Values are typed Object, but every one put here is a per-presenter provider; getViewState
   * casts it back to ViewStateProvider, and any other value would throw ClassCastException there.
   */
  private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
  /**
   * Each key maps to an immutable one-element list from Collections.singletonList, so callers can
   * read it, but an add or remove throws UnsupportedOperationException.
   */
  private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
  /**
   * Holds a single AddToEndSingleStrategy, and every caller that asks getStrategy for that class
   * shares it.
   */
  private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

  static {
    // One provider object per presenter class is created once here, so
    // getViewState(HomePresenter.class) always consults this same
    // HomePresenter$$ViewStateProvider.
    sViewStateProviders.put(DChartPresenter.class, new DChartPresenter$$ViewStateProvider());
    sViewStateProviders.put(FrequencyPresenter.class, new FrequencyPresenter$$ViewStateProvider());
    sViewStateProviders.put(HomePresenter.class, new HomePresenter$$ViewStateProvider());
    sViewStateProviders.put(MorePresenter.class, new MorePresenter$$ViewStateProvider());
    sViewStateProviders.put(NewsPresenter.class, new NewsPresenter$$ViewStateProvider());
    sViewStateProviders.put(ParticipatePresenter.class, new ParticipatePresenter$$ViewStateProvider());
    sViewStateProviders.put(PodcastsPresenter.class, new PodcastsPresenter$$ViewStateProvider());
    sViewStateProviders.put(PodcastRecordsPresenter.class, new PodcastRecordsPresenter$$ViewStateProvider());
    sViewStateProviders.put(RegionsPresenter.class, new RegionsPresenter$$ViewStateProvider());
    sViewStateProviders.put(SchedulePresenter.class, new SchedulePresenter$$ViewStateProvider());
    sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
    sViewStateProviders.put(WatchPresenter.class, new WatchPresenter$$ViewStateProvider());

    // Keys are view classes (the fragments plus SplashActivity), not presenters, so passing a
    // presenter class to getPresenterBinders finds nothing.
    sPresenterBinders.put(DChartFragment.class, Collections.<Object>singletonList(new DChartFragment$$PresentersBinder()));
    sPresenterBinders.put(FrequencyFragment.class, Collections.<Object>singletonList(new FrequencyFragment$$PresentersBinder()));
    sPresenterBinders.put(HomeFragment.class, Collections.<Object>singletonList(new HomeFragment$$PresentersBinder()));
    sPresenterBinders.put(MoreFragment.class, Collections.<Object>singletonList(new MoreFragment$$PresentersBinder()));
    sPresenterBinders.put(NewsFragment.class, Collections.<Object>singletonList(new NewsFragment$$PresentersBinder()));
    sPresenterBinders.put(PodcastsFragment.class, Collections.<Object>singletonList(new PodcastsFragment$$PresentersBinder()));
    sPresenterBinders.put(PodcastRecordsFragment.class, Collections.<Object>singletonList(new PodcastRecordsFragment$$PresentersBinder()));
    sPresenterBinders.put(RegionsFragment.class, Collections.<Object>singletonList(new RegionsFragment$$PresentersBinder()));
    sPresenterBinders.put(ScheduleFragment.class, Collections.<Object>singletonList(new ScheduleFragment$$PresentersBinder()));
    sPresenterBinders.put(SplashActivity.class, Collections.<Object>singletonList(new SplashActivity$$PresentersBinder()));
    sPresenterBinders.put(WatchFragment.class, Collections.<Object>singletonList(new WatchFragment$$PresentersBinder()));

    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
  }

  /**
   * For an unregistered presenter class this returns null and creates nothing; otherwise it hands
   * the call to that class's provider every time.
   */
  public static Object getViewState(Class<?> presenterClass) {
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    if (viewStateProvider == null) {
      return null;
    }
    return viewStateProvider.getViewState();
  }

  /**
   * Returns the stored list itself, or null for a class with no entry, such as a subclass of
   * HomeFragment.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return sPresenterBinders.get(delegated);
  }

  /**
   * Only AddToEndSingleStrategy.class yields a value, and every call for it returns the same
   * instance; any other class gets null.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
