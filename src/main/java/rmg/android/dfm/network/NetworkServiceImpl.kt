/*
 * Wraps a Retrofit-generated ApiService behind NetworkService, unwrapping list responses into
 * plain lists and merging in state held on the app object. That state includes favorite parade
 * track ids (a string set in preferences), the saved region, the push-notification flag and a
 * stored device id. Per-device calls (votes, likes, push registration) first resolve a device id
 * through restoreDeviceId and then pass it to the API. Enabling push fetches a Firebase token,
 * wraps it in an FcmRegistration and posts it, while disabling deletes the Firebase instance id.
 */
package rmg.android.dfm.network

import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rmg.android.dfm.app.Config
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Action
import rmg.android.dfm.entity.Air
import rmg.android.dfm.entity.ApiChannel
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.entity.BroadcastLike
import rmg.android.dfm.entity.FcmRegistration
import rmg.android.dfm.entity.HitParade
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.entity.Record
import rmg.android.dfm.entity.Region
import rmg.android.dfm.entity.Video
import rmg.android.dfm.extensions.applySchedulers
// The platform's Context.getDeviceId() would shadow the stored id under its own name.
import rmg.android.dfm.extensions.deviceId as storedDeviceId
import rmg.android.dfm.extensions.formatServerDate
import rmg.android.dfm.extensions.isPushNotificationsEnabled
import rmg.droid.rmgcore.preferences.prefs
import rmg.android.dfm.prefs.region

@Singleton
class NetworkServiceImpl @Inject constructor(
        okHttpClient: OkHttpClient,
        private val gson: Gson,
        val app: DfmApp
) : NetworkService {
    /**
     * Built once during construction, so BASE_URL is read only at that moment and a later change
     * to Config.BASE_URL does not affect this instance.
     */
    private var mApiService: ApiService =
            buildRetrofit(okHttpClient, BASE_URL).create(ApiService::class.java)

    /**
     * Read from preferences on every access, so it reflects writes made by toggleVoteTrack; a
     * missing key gives an empty set.
     */
    override val favoriteParadeTrackIds: Set<String>
        get() = getIds(FAVORITE_PARADE_TRACKS)

    private fun addFavoriteParadeTrackId(trackId: String) {
        addId(FAVORITE_PARADE_TRACKS, trackId)
    }

    private fun removeFavoriteParadeTrackId(trackId: String) {
        removeId(FAVORITE_PARADE_TRACKS, trackId)
    }

    /**
     * Builds a new set instead of changing the one preferences returned, which must not be
     * modified; adding an id already present leaves the set unchanged. apply() updates the
     * in-memory preferences at once and writes to disk later.
     */
    private fun addId(setKey: String, trackId: String) = app.prefs.edit()
            .putStringSet(setKey, getIds(setKey) + trackId)
            .apply()

    private fun removeId(setKey: String, trackId: String) = app.prefs.edit()
            .putStringSet(setKey, getIds(setKey) - trackId)
            .apply()

    /**
     * getStringSet is a platform call that may return null, so the elvis keeps the result
     * non-null.
     */
    private fun getIds(setKey: String): Set<String> =
            app.prefs.getStringSet(setKey, HashSet()) ?: HashSet()

    /**
     * Retrofit consults converter factories in registration order, so the factory built from the
     * injected Gson is tried before the default one.
     */
    private fun buildRetrofit(httpClient: OkHttpClient, baseUrl: String): Retrofit
            = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(createConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()

    private fun createConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * startDateLt is the current server-formatted time; first() on an empty item list throws
     * NoSuchElementException, which reaches the subscriber as an error.
     */
    override fun loadDChart(): Single<HitParade> {
        return mApiService.hitParadeList(startDateLt = Date().formatServerDate)
                .map { it.items.first() }
    }

    /**
     * Both requests must succeed for zip to emit. Records from every release are flattened in
     * order, with null record lists skipped, and they replace the records of the broadcast
     * instance.
     */
    override fun loadDChartArchive(): Single<Broadcast> {
        return Single.zip(
                mApiService.broadcastReleaseList(broadcastId = D_CHART_ID).map { it.items.flatMap { it.records ?: emptyList() } },
                mApiService.broadcastInstance(D_CHART_ID),
                BiFunction<List<Record>, Broadcast, Broadcast> { records, broadcast -> broadcast.copy(records = records) }
        )
    }

    override fun loadInfoblockList(): Single<List<Infoblock>>
            = mApiService.loadInfoblockList().map { it.items }

    override fun loadActions(): Single<List<Action>> {
        // Keeps the first ten characters as the day part; a formatted date shorter than that would
        // throw StringIndexOutOfBoundsException.
        val today = Date().formatServerDate.substring(0, 10)
        // The bounds are the current day's first and last minute, so the query covers the current day.
        return mApiService.loadShareSchedule("$today 00:00", "$today 23:59")
                .map { it.items }
    }

    /**
     * page and count go to the API unchanged; publicatedAt is now, and the result is a mutable
     * copy of the items.
     */
    override fun loadNews(page: Int, count: Int): Single<MutableList<News>> {
        return mApiService.loadNews(page = page,
                perPage = count,
                publicatedAt = Date().formatServerDate).map { it.items.toMutableList() }
    }

    override fun loadVideos(): Single<List<Video>> {
        return mApiService.loadVideos().map { it.items }
    }

    override fun loadAirList(): Single<List<Air>> {
        return mApiService.airSchedulerList().map { it.items }
    }

    override fun broadcastReleaseList(broadcastId: String): Single<List<Broadcast>> {
        return mApiService.broadcastReleaseList(broadcastId = broadcastId).map { it.items }
    }

    override fun broadcastList(): Single<List<Broadcast>> {
        return mApiService.broadcastList().map { it.items }
    }

    /**
     * Marks an item selected only when the saved region has a non-null id equal to the item's id.
     * With no saved region, nothing is selected. Items are changed in place.
     */
    override fun loadRegions(): Single<List<Region>>
            = mApiService.loadRegions().map {
        val region = getCurrentRegion()
        it.items.map {
            it.selected = region?.id != null && TextUtils.equals(region.id, it.id)
            it
        }
    }

    /**
     * Only the DFM entry changes, and only when a region is saved: it takes the region's
     * audio_url, gets an empty api_url, and is renamed, e.g. region name "North" with freq "101.2"
     * gives "DFM (North) 101.2".
     */
    override fun channelList(): Single<List<ApiChannel>>
            = mApiService.channelList().map {
        val region = getCurrentRegion()
        it.items.map {
            // The DFM channel plays the stream of the selected region
            if (region != null && TextUtils.equals(DFM_ID, it.id))
                it.copy(stream_url = region.audio_url,
                        api_url = "",
                        logo_path = it.logo_path,
                        name = "DFM (${region.name}) ${region.freq}")
            else
                it
        }
    }

    /**
     * A server reply of "+1" counts as voted and adds the track to the local favorites; any other
     * reply removes it, so the local set follows the server's answer.
     */
    override fun toggleVoteTrack(trackId: String): Single<Boolean>
            = restoreDeviceId()
            .flatMap { mApiService.voteTrack(trackId, it) }
            .map { it == "+1" }
            .doOnSuccess {
                if (it) {
                    addFavoriteParadeTrackId(trackId)
                } else {
                    removeFavoriteParadeTrackId(trackId)
                }
            }

    /**
     * The response is iterated as entries, and only keys whose value is exactly "+1" are kept.
     */
    override fun loadLikedBroadcasts(): Single<List<String>>
            = restoreDeviceId()
            .flatMap { deviceId ->
                mApiService.likedBroadcasts(deviceId)
                        .map { it.mapNotNull { likeEntry -> likeEntry.takeIf { it.value == "+1" }?.key } }
            }

    /**
     * The same device id is passed as the request argument and as client_id in the body; isLiked
     * maps to "+1" or "-1".
     */
    override fun setProgramFavorite(broadcastId: String, airId: String, isLiked: Boolean): Completable
            = restoreDeviceId().flatMapCompletable { deviceId ->
        mApiService.likeBroadcast(broadcastId,
                deviceId,
                BroadcastLike(reaction = if (isLiked) "+1" else "-1",
                        client_id = deviceId,
                        airtime_id = airId))
    }

    /**
     * The flag is saved only in doOnComplete, so a failed operation leaves it unchanged. If no
     * token is available, the empty Maybe completes without registering, yet the flag still flips.
     */
    override fun togglePushNotifications(): Completable {
        val isEnabled = !app.isPushNotificationsEnabled

        val operation = if (isEnabled) getFCMToken().flatMapCompletable(::setFCMToken) else deleteFcmNotifications()

        return operation
                .doOnComplete { app.isPushNotificationsEnabled = isEnabled }
    }

    /**
     * The flag is checked when this method is called, not when the Completable is subscribed. If
     * either source is empty, the zip completes and nothing is posted.
     */
    override fun updateFCMToken(): Completable
            = if (app.isPushNotificationsEnabled) {
        Maybe.zip(restoreDeviceId().toMaybe(),
                getFCMToken(),
                BiFunction<String, String, FcmRegistration> { deviceId, fcmToken ->
                    FcmRegistration(token = fcmToken,
                            topic = "android",
                            client_id = deviceId,
                            client_type = "phone",
                            client_name = "phone")
                })
                .flatMapCompletable { mApiService.fcmSubscription(it).applySchedulers() }
    } else {
        deleteFcmNotifications()
    }

    /**
     * deleteInstanceId blocks the thread that subscribes. Any throwable becomes onError, and the
     * isDisposed checks keep events away from a disposed observer.
     */
    override fun deleteFcmNotifications(): Completable
            = Completable.create {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
            if (!it.isDisposed) {
                it.onComplete()
            }
        } catch (t: Throwable) {
            if (!it.isDisposed) {
                it.onError(t)
            }
        }
    }

    /**
     * Posts the given token directly; a failure to resolve the device id fails the Completable
     * before any request.
     */
    override fun setFCMToken(fcmToken: String): Completable
            = restoreDeviceId()
            .map {
                FcmRegistration(
                        token = fcmToken,
                        topic = "android",
                        client_id = it,
                        client_type = "phone",
                        client_name = "phone")
            }
            .flatMapCompletable { mApiService.fcmSubscription(it).applySchedulers() }

    override fun getCurrentRegion(): Region?
            = app.region

    override fun saveRegion(region: Region) {
        app.region = region
    }

    /**
     * A failed task or a null token both complete empty instead of erroring, so callers skip
     * registration silently.
     */
    private fun getFCMToken(): Maybe<String>
            = Maybe.create<String> { emitter ->
        FirebaseInstanceId.getInstance()
                .instanceId
                .addOnCompleteListener { task ->

                    if (!task.isSuccessful) {
                        emitter.onComplete()
                        return@addOnCompleteListener
                    }

                    val token = task.result?.token
                    if (token != null) {
                        emitter.onSuccess(token)
                    } else {
                        emitter.onComplete()
                    }
                }
    }

    // Uses the stored device id, falling back to the advertising id which is then stored
    private fun restoreDeviceId(): Single<String>
            = Single.create {
        try {
            // The stored id wins; otherwise the advertising id is fetched, which blocks and must
            // not run on the main thread, and is stored for later calls. Any failure here goes to
            // onError.
            val id = app.run {
                storedDeviceId
                        ?: AdvertisingIdClient.getAdvertisingIdInfo(this)
                        .id
                        .also {
                    app.storedDeviceId = it
                }
            }
            if (!it.isDisposed) {
                it.onSuccess(id)
            }
        } catch (ex: Throwable) {
            if (!it.isDisposed) {
                it.onError(ex)
            }
        }
    }

    companion object {
        /**
         * A getter, so it is recomputed on each read; a base "X" yields "X/api/", and the trailing
         * slash meets Retrofit's requirement for base URLs.
         */
        val BASE_URL get() = Config.BASE_URL + "/api/"
        /**
         * Compared with channel ids in channelList and used as the broadcast id for the D-chart
         * archive requests.
         */
        const val DFM_ID = "add441ad-4aaf-440f-9231-53a08eedd2eb"
        const val D_CHART_ID = "15ff7106-d1b0-4362-820c-87441842ae19"
        const val FAVORITE_PARADE_TRACKS = "favorite_parade_tracks"
    }
}
