/*
 * Reports user actions to two analytics backends at once. Each public method builds a Firebase
 * event bundle and sends a matching Google Analytics hit. Both clients are created when the object
 * is constructed from the application and tracker key. They are held in nullable fields, so every
 * call goes through safe calls. Screen and radio reports set the tracker's screen name before
 * sending a screen view, so that name stays on the tracker for later hits. Event names come from
 * the companion constants.
 */
package rmg.droid.rmgcore.analytics

import android.app.Application
import android.os.Bundle
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.entity.HistorySong

class AnalyticsService(app: Application, googleAnalyticsKey: String) {

  private var firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(app)
  /**
   * The key given to newTracker selects the Google Analytics property that receives every hit from
   * this tracker.
   */
  private var googleAnalyticsTracker: Tracker? = GoogleAnalytics.getInstance(app).newTracker(googleAnalyticsKey)

  fun logPushOpen(url: String) {
    val bundle = Bundle()
    bundle.putString("url", url)

    firebaseAnalytics?.logEvent(EVENT_OPEN_PUSH, bundle)
    googleAnalyticsTracker?.send(HitBuilders.EventBuilder().setAction(EVENT_OPEN_PUSH).setLabel(url).build())
  }

  fun logScreen(name: String) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)

    firebaseAnalytics?.logEvent(EVENT_SCREEN, bundle)
    // The screen name must be set before the send, because a screen view hit takes the tracker's
    // current screen name.
    googleAnalyticsTracker?.setScreenName(name)
    googleAnalyticsTracker?.send(HitBuilders.ScreenViewBuilder().build())
  }

  fun logRadio(name: String) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)

    firebaseAnalytics?.logEvent(EVENT_CHOOSE_RADIO, bundle)
    // Only Google Analytics gets the suffix: name "Rock" is sent there as "Rock - Радио", while
    // Firebase receives plain "Rock".
    googleAnalyticsTracker?.setScreenName("$name - Радио")
    googleAnalyticsTracker?.send(HitBuilders.ScreenViewBuilder().build())
  }

  fun likeSong(historySong: HistorySong) {
    // Artist and song are joined with one space, so artist "A" and song "B" give "A B". That same
    // string is used for both backends.
    val song = "${historySong.artist} ${historySong.song}"

    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, song)

    firebaseAnalytics?.logEvent(EVENT_LIKE_SONG, bundle)
    googleAnalyticsTracker?.send(HitBuilders.EventBuilder().setCategory("Action").setAction("Like").setLabel(song).build())
  }

  fun likeSong(channel: Channel) {
    val song = "${channel.artist} ${channel.title}"

    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, song)

    firebaseAnalytics?.logEvent(EVENT_LIKE_SONG, bundle)
    googleAnalyticsTracker?.send(
      HitBuilders.EventBuilder()
        .setCategory("Action")
        .setAction("Like")
        .setLabel(song).build()
    )
  }

  fun dislikeSong(channel: Channel) {
    val song = "${channel.artist} ${channel.title}"

    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, song)

    firebaseAnalytics?.logEvent(EVENT_DISLIKE_SONG, bundle)
    googleAnalyticsTracker?.send(HitBuilders.EventBuilder().setCategory("Action").setAction("Dislike").setLabel(song).build())
  }

  companion object {
    val EVENT_CHOOSE_RADIO = "ChooseRadio"
    val EVENT_LIKE_SONG = "LikeSong"
    val EVENT_DISLIKE_SONG = "DislikeSong"
    val EVENT_SCREEN = "ScreenView"
    val EVENT_OPEN_PUSH = "OpenPush"
  }
}
