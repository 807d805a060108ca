/*
 * Loads the air schedule and the user's liked broadcasts together, builds a list of ShowModel for
 * each weekday and sends one day's list to the view. onFirstViewAttach starts the load, and
 * onAirListLoaded fills itemsMap. The day click handlers and the like refresh then read itemsMap
 * through updateShowList. itemsMap stays empty until that load succeeds, so updateShowList must
 * not run before then. selectedDayNumber remembers which day is on screen, so a like refresh
 * redraws that same day.
 */
package rmg.android.dfm.ui.screens.schedule

import com.arellomobile.mvp.InjectViewState
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import javax.inject.Inject
import ru.kodep.quickeaters.di.PerFragment
import rmg.android.dfm.entity.Air
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.extensions.getWeekDays
import rmg.android.dfm.extensions.isOnAir
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import rmg.android.dfm.ui.model.ShowModel

@InjectViewState
@PerFragment
class SchedulePresenter @Inject
constructor(
    private val networkService: NetworkService
) : BasePresenter<ScheduleView>() {

    // Keyed by the Calendar day constants SUNDAY (1) to SATURDAY (7); each value is that day's
    // shows, sorted by start time.
    private val itemsMap: HashMap<Int, List<Any>> = hashMapOf()

    // Every updateShowList call overwrites this, so after the first load it holds today's day
    // rather than MONDAY.
    private var selectedDayNumber = Calendar.MONDAY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress()

        // zip emits only when both requests succeed; if either fails, the call goes to
        // onAirListError and no lists are built.
        val subscription = Single.zip(
            networkService.loadAirList(),
            networkService.loadLikedBroadcasts(),
            BiFunction<List<Air>, List<String>, Pair<List<Air>, List<String>>> { airs, ids -> airs to ids })
            .applySchedulers()
            .subscribe(
                { (airList, favoriteBroadcastIds) -> onAirListLoaded(airList, favoriteBroadcastIds) },
                this::onAirListError
            )
        unsubscribeOnDestroy(subscription)
    }

    private fun onAirListLoaded(airList: List<Air>, favoriteBroadcastIds: List<String>) {
        viewState.hideProgress()
        // Cleared first so that a repeated load keeps no days from an earlier result.
        itemsMap.clear()
        val localMap = hashMapOf<Int, MutableList<ShowModel>>()
        // Every day gets a list, even an empty one, so after a load updateShowList finds a key for
        // any Calendar day.
        for (i in Calendar.SUNDAY..Calendar.SATURDAY) {
            localMap[i] = LinkedList()
        }

        // Only the airtimes of each Air's first airs entry are read, and programs with a blank
        // name or named DNEWS add nothing.
        airList.map { air ->
            air.airs?.get(0)?.airtimes?.forEach { airtime ->
                val programName = air.name ?: ""
                if (programName.isNotBlank()) {
                    val startTime = airtime.starts_at
                    val endTime = airtime.ends_at
                    // One airtime can repeat on several weekdays, and each weekday gets its own
                    // ShowModel, so one show can appear on several days as separate objects.
                    val weekDays = airtime.getWeekDays()
                    if (programName != "DNEWS") {
                        weekDays.forEach { weekDay ->
                            val dj = air.djs?.joinToString { it.name ?: "" }?.ifBlank { "" } ?: ""
                            // Favorites are matched by broadcast_id here, but onShowLiked later
                            // updates models by id.
                            val showModel = ShowModel(
                                id = air.id ?: "",
                                broadcastId = air.broadcast_id ?: "",
                                startTime = startTime.formatted,
                                times = "$startTime-$endTime",
                                startMills = startTime.value.time,
                                endMills = endTime.value.time,
                                name = programName,
                                djs = dj,
                                imageUrl = air.picture?.url ?: "",
                                onAir = isOnAir(startTime.value.time, endTime.value.time, weekDay),
                                isFavorite = favoriteBroadcastIds.contains(air.broadcast_id)
                            )
                            localMap[weekDay]?.add(showModel)
                        }
                    }
                }
            }
        }

        // Each day's list is sorted by ascending startMills before the DFM filtering below, which
        // depends on that order.
        localMap.forEach { (key, value) ->
            value.sortWith(Comparator { first, second -> if ((first.startMills - second.startMills) > 0) 1 else -1 })

            val result = arrayListOf<ShowModel>()
            val dfmAdditional = arrayListOf<ShowModel>()
            // DFM shows are collected aside and dropped once a regular show follows; those ending
            // the day are kept
            value.forEach {
                if (it.id == DFM_ID) {
                    dfmAdditional.add(it)
                } else {
                    if (dfmAdditional.isNotEmpty()) {
                        dfmAdditional.clear()
                    }
                    result.add(it)
                }
            }
            // Trailing DFM entries are kept: the sorted list [DFM 06:00, News 07:00, DFM 22:00,
            // DFM 23:00] becomes [News, DFM 22:00, DFM 23:00].
            result.addAll(dfmAdditional)

            itemsMap[key] = result
        }

        // The first list shown is today's, taken from the device calendar.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        updateShowList(currentDay)
    }

    private fun onAirListError(error: Throwable) {
        onError(error)
    }

    // Sends the inverted flag; the local models change only after the request completes, in
    // onShowLiked.
    fun toggleAirLike(showModel: ShowModel) {
        val value = !showModel.isFavorite
        viewState.showProgress()
        // Progress is hidden only on completion; errors go to onError instead.
        val subscription = networkService
            .setProgramFavorite(showModel.broadcastId, showModel.id, value)
            .applySchedulers()
            .doOnComplete { viewState.hideProgress() }
            .subscribe({ onShowLiked(showModel.id, value) }, this::onError)
        unsubscribeOnDestroy(subscription)
    }

    fun onShowLiked(showModelId: String, isLiked: Boolean) {
        // Updates every copy of the show across all days, since each weekday holds its own
        // ShowModel with the same id.
        itemsMap.values.flatMap {
            it.filterIsInstance(ShowModel::class.java).filter { it.id == showModelId }
        }.forEach { it.isFavorite = isLiked }
        // Redraws the day already on screen without animation, so the like changes in place.
        updateShowList(selectedDayNumber, false)
    }

    fun onMondayClick() {
        updateShowList(Calendar.MONDAY)
    }

    fun onTuesdayClick() {
        updateShowList(Calendar.TUESDAY)
    }

    fun onWednesdayClick() {
        updateShowList(Calendar.WEDNESDAY)
    }

    fun onThursdayClick() {
        updateShowList(Calendar.THURSDAY)
    }

    fun onFridayClick() {
        updateShowList(Calendar.FRIDAY)
    }

    fun onSaturdayClick() {
        updateShowList(Calendar.SATURDAY)
    }

    fun onSundayClick() {
        updateShowList(Calendar.SUNDAY)
    }

    // Throws IllegalArgumentException when the day has no entry, and no day has one before the
    // first successful load.
    private fun updateShowList(weekDayNumber: Int, animated: Boolean = true) {
        selectedDayNumber = weekDayNumber
        val showModelList: List<Any> = itemsMap[weekDayNumber]
                ?: throw IllegalArgumentException("Unknown week day number: $weekDayNumber")
        viewState.setShowList(weekDayNumber, showModelList, animated)
    }

    companion object {
        private const val DFM_ID = "74c6efe0-12b8-4e3f-b240-8807ed2af4aa"
    }
}
