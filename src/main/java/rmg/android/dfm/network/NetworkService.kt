/*
 * Defines the app-level network contract that callers use instead of ApiService. It covers region
 * selection and loading, content lists, FCM token and notification handling, broadcast likes, and
 * hit-parade votes. Reads come back as Single and writes as Completable. Only getCurrentRegion and
 * favoriteParadeTrackIds answer synchronously.
 */
package rmg.android.dfm.network

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Singleton

import rmg.android.dfm.entity.Action
import rmg.android.dfm.entity.Air
import rmg.android.dfm.entity.ApiChannel
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.entity.HitParade
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.entity.Region
import rmg.android.dfm.entity.Video

@Singleton
interface NetworkService {
    fun getCurrentRegion(): Region?

    fun saveRegion(region: Region)

    fun loadRegions(): Single<List<Region>>

    /**
     * This is the only loader that returns a MutableList, which lets a caller append later pages
     * to the same list.
     */
    fun loadNews(page: Int, count: Int): Single<MutableList<News>>

    fun loadAirList(): Single<List<Air>>

    fun broadcastList(): Single<List<Broadcast>>

    fun channelList(): Single<List<ApiChannel>>

    fun loadVideos(): Single<List<Video>>

    fun loadActions(): Single<List<Action>>

    fun loadInfoblockList(): Single<List<Infoblock>>

    fun loadDChart(): Single<HitParade>

    fun loadDChartArchive(): Single<Broadcast>

    fun broadcastReleaseList(broadcastId: String): Single<List<Broadcast>>

    fun setFCMToken(fcmToken: String): Completable

    fun updateFCMToken(): Completable

    fun setProgramFavorite(broadcastId: String, airId: String, isLiked: Boolean): Completable

    fun loadLikedBroadcasts(): Single<List<String>>

    fun deleteFcmNotifications(): Completable

    val favoriteParadeTrackIds: Set<String>

    /**
     * The result is a Single<Boolean>, while ApiService.voteTrack returns a raw String, so an
     * implementation has to turn the response into a Boolean.
     */
    fun toggleVoteTrack(trackId: String): Single<Boolean>

    fun togglePushNotifications(): Completable
}
