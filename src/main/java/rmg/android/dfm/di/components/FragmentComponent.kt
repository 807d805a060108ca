/*
 * Per-fragment Dagger graph with no modules of its own. Every binding it injects comes from
 * ActivityComponent's provision methods, so fragments can receive the activity, DfmApp, Context,
 * NetworkService and RxPermissions and nothing more. Injecting a type not exposed there fails at
 * compile time.
 */
package rmg.android.dfm.di.components

import dagger.Component
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.screens.dchart.DChartFragment
import rmg.android.dfm.ui.screens.frequency.FrequencyFragment
import rmg.android.dfm.ui.screens.home.HomeFragment
import rmg.android.dfm.ui.screens.more.MoreFragment
import rmg.android.dfm.ui.screens.news.NewsFragment
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment
import rmg.android.dfm.ui.screens.regions.RegionsFragment
import rmg.android.dfm.ui.screens.schedule.ScheduleFragment
import rmg.android.dfm.ui.screens.watch.WatchFragment
import ru.kodep.quickeaters.di.PerFragment

@PerFragment
@Component(dependencies = [(ActivityComponent::class)])
interface FragmentComponent {
    /**
     * Only DfmApp is re-exposed here; the other ActivityComponent bindings serve only the inject
     * methods below.
     */
    fun dfmApp(): DfmApp

    fun inject(fragment: HomeFragment)

    fun inject(fragment: ScheduleFragment)

    fun inject(fragment: DChartFragment)

    fun inject(fragment: PodcastsFragment)

    fun inject(fragment: RegionsFragment)

    fun inject(fragment: PodcastRecordsFragment)

    fun inject(fragment: NewsFragment)

    fun inject(fragment: FrequencyFragment)

    fun inject(fragment: MoreFragment)

    fun inject(fragment: WatchFragment)
}
