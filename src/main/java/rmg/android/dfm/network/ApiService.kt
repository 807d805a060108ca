/*
 * Declares the Retrofit HTTP API: each method maps one relative endpoint to a GET or POST and
 * returns an RxJava Single or Completable that runs the request when subscribed. List endpoints
 * wrap items in BaseResponse. Single-object and like/vote endpoints return the bare body. Most
 * paging, ordering and visibility queries have Kotlin defaults, so callers pass only what varies,
 * such as page, timestamps or ids.
 */
package rmg.android.dfm.network

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rmg.android.dfm.entity.Action
import rmg.android.dfm.entity.Air
import rmg.android.dfm.entity.ApiChannel
import rmg.android.dfm.entity.BaseResponse
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.entity.BroadcastLike
import rmg.android.dfm.entity.FcmRegistration
import rmg.android.dfm.entity.HitParade
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.entity.Region
import rmg.android.dfm.entity.Video

/**
 * Kotlin fills omitted arguments with their defaults before the Retrofit proxy is called, and no
 * parameter is nullable, so every declared query is always sent.
 */
interface ApiService {

    /**
     * page, perPage and publicatedAt have no defaults and must be supplied. Results are bounded by
     * publicated_at__lt and ordered newest first, so paging can run back from a fixed timestamp.
     */
    @GET("news_mobile_list")
    fun loadNews(@Query("is_displayed")
                         isDisplayed: Int = 1,
                 @Query("order_by")
                 orderBy: String = "publicated_at",
                 @Query("order_dir")
                 orderDir: String = "desc",
                 @Query("page")
                 page: Int,
                 @Query("per_page")
                 perPage: Int,
                 @Query("publicated_at__lt")
                 publicatedAt: String): Single<BaseResponse<News>>

    /**
     * Boolean queries are written with toString, as is_displayed=true. The 1000 page size is sent
     * with no page number.
     */
    @GET("broadcast_list")
    fun broadcastList(@Query("per_page")
                      count: Int = 1000,
                      @Query("is_displayed")
                      isDisplayed: Boolean = true,
                      @Query("order_by")
                      order: String = "order",
                      @Query("order_dir")
                      orderDir: String = "asc"): Single<BaseResponse<Broadcast>>

    @GET("region_list")
    fun loadRegions(@Query("per_page")
                    count: Int = 10000,
                    @Query("page")
                    page: Int = 1,
                    @Query("order_by")
                    order: String = "name"): Single<BaseResponse<Region>>

    /**
     * The fixed platform=android stays in the URL and the annotated queries follow it, e.g.
     * channel_list?platform=android&per_page=100&page=1&order_by=order.
     */
    @GET("channel_list?platform=android")
    fun channelList(@Query("per_page")
                    count: Int = 100,
                    @Query("page")
                    page: Int = 1,
                    @Query("order_by")
                    order: String = "order"): Single<BaseResponse<ApiChannel>>

    /**
     * Uses limit/offset paging rather than page/per_page. The defaults ask for the first 15 items,
     * so the next batch would use offset 15.
     */
    @GET("video_list")
    fun loadVideos(@Query("limit")
                   count: Int = 15,
                   @Query("order_by")
                   order: String = "published_at",
                   @Query("order_dir")
                   orderDir: String = "desc",
                   @Query("offset")
                   offset: Int = 0,
                   @Query("is_displayed")
                   isDisplayed: Boolean = true): Single<BaseResponse<Video>>

    /**
     * Both time bounds are required strings passed through unchanged. Visibility is sent as the
     * integer 1, not a boolean.
     */
    @GET("share_schedule")
    fun loadShareSchedule(@Query("starts_at_gt")
                          startsAt: String,
                          @Query("ends_at_lt")
                          endsAt: String,
                          @Query("is_displayed_mobile")
                          isDisplayed: Int = 1,
                          @Query("order_by")
                          orderBy: String = "start_at"): Single<BaseResponse<Action>>

    @GET("air_list")
    fun airList(@Query("per_page")
                count: Int = 100,
                @Query("page")
                page: Int = 1,
                @Query("order_by")
                order: String = "created_at",
                @Query("order_dir")
                orderDir: String = "desc"): Single<BaseResponse<Air>>

    /**
     * Calls the same broadcast_list endpoint as broadcastList but without ordering queries, and
     * the items are parsed as Air instead of Broadcast.
     */
    @GET("broadcast_list")
    fun airSchedulerList(@Query("per_page")
                         count: Int = 1000,
                         @Query("is_displayed")
                         isDisplayed: Boolean = true): Single<BaseResponse<Air>>

    /**
     * A plain call sends day=now&show_in_slider=true along with the paging and ordering values.
     */
    @GET("infoblock_list")
    fun loadInfoblockList(@Query("per_page")
                          count: Int = 10000,
                          @Query("page")
                          page: Int = 1,
                          @Query("order_by")
                          order: String = "order",
                          @Query("order_dir")
                          orderDir: String = "asc",
                          @Query("day")
                          day: String = "now",
                          @Query("show_in_slider")
                          showInSlider: Boolean = true): Single<BaseResponse<Infoblock>>

    /**
     * With per_page=1, page 1 and start_date descending, at most one item comes back, bounded by
     * startDateLt.
     */
    @GET("hit_parade_list")
    fun hitParadeList(@Query("order_by")
                      order: String = "start_date",
                      @Query("order_dir")
                      orderDir: String = "desc",
                      @Query("page")
                      page: Int = 1,
                      @Query("per_page")
                      count: Int = 1,
                      @Query("is_displayed")
                      isDisplayed: Boolean = true,
                      @Query("start_date_lt")
                      startDateLt: String): Single<BaseResponse<HitParade>>

    /**
     * broadcastId is sent as a query value, not a path segment.
     */
    @GET("broadcast_release_list")
    fun broadcastReleaseList(@Query("per_page")
                             count: Int = 1000,
                             @Query("order_by")
                             orderBy: String = "date",
                             @Query("order_dir")
                             orderDir: String = "desc",
                             @Query("broadcast_id")
                             broadcastId: String): Single<BaseResponse<Broadcast>>

    @GET("broadcast_instance")
    fun broadcastInstance(@Query("uid")
                          uid: String): Single<Broadcast>

    @POST("fcm_subscription")
    fun fcmSubscription(@Body fcmRegistration: FcmRegistration): Completable

    /**
     * Retrofit URL-encodes both ids before putting them into the path.
     */
    @POST("like/broadcast_instance/{broadcastId}/{deviceId}")
    fun likeBroadcast(@Path("broadcastId") broadcastId: String,
                      @Path("deviceId") deviceId: String,
                      @Body broadcastLike: BroadcastLike): Completable

    /**
     * The JSON object in the response is read as a String-to-String map.
     */
    @GET("like/broadcast_instance/{deviceId}")
    fun likedBroadcasts(@Path("deviceId") deviceId: String): Single<Map<String, String>>

    /**
     * There is no request body, and the response body is read as a single String.
     */
    @POST("vote/{trackId}/{deviceId}")
    fun voteTrack(@Path("trackId") trackId: String,
                  @Path("deviceId") deviceId: String): Single<String>
}
