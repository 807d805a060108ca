/*
 * Stores device settings and song like/dislike flags in one private SharedPreferences file,
 * reached through the Context.prefs extension. Song flags use a key that getSongKey builds from a
 * prefix and a HASH.md5 value of artist and title, and a flag counts as set only while its key
 * exists. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package rmg.droid.rmgcore.preferences

import android.content.Context
import android.content.SharedPreferences
import rmg.droid.rmgcore.entity.HistorySong
import rmg.droid.rmgcore.entity.Track
import rmg.droid.rmgcore.utils.HASH

val PREFS_FILENAME = "rmg.android.Dfm.prefs"
val DEVICE_ID = "device_id"
val SAVED_CHANNEL = "saved_channel"
val SAVED_VOLUME = "saved_volume"

val SONG_LIKED = "song_liked_"
val SONG_DISLIKED = "song_disliked_"

val Context.prefs: SharedPreferences
    get() = this.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)


/**
 * A Track and a HistorySong with equal artist and title/song produce the same key, so a like set
 * through one is seen through the other.
 */
fun getSongKey(prefix: String, track: Track): String {
    val trackId = "${track.artist}_${track.title}"

    return "$prefix${HASH.md5(trackId)}}"
}

fun getSongKey(prefix: String, track: HistorySong): String {
    val trackId = "${track.artist}_${track.song}"

    return "$prefix${HASH.md5(trackId)}}"
}

/**
 * Only the key's presence is checked; the stored true is never read. Liked and disliked keys
 * differ only by prefix, so setting one does not clear the other.
 */
fun Context.isSoundLiked(track: HistorySong): Boolean = prefs
    .contains(getSongKey(SONG_LIKED, track))

fun Context.isSoundLiked(track: Track): Boolean = prefs
    .contains(getSongKey(SONG_LIKED, track))

fun Context.setSoundLiked(track: Track) = prefs
    .edit()
    .putBoolean(getSongKey(SONG_LIKED, track), true)
    .apply()

fun Context.setSoundLiked(track: HistorySong) = prefs
    .edit()
    .putBoolean(getSongKey(SONG_LIKED, track), true)
    .apply()

fun Context.removeSoundLiked(track: Track) = prefs
    .edit()
    .remove(getSongKey(SONG_LIKED, track))
    .apply()

fun Context.removeSoundLiked(track: HistorySong) = prefs
    .edit()
    .remove(getSongKey(SONG_LIKED, track))
    .apply()

fun Context.isSoundDisliked(track: Track): Boolean = prefs
    .contains(getSongKey(SONG_DISLIKED, track))

fun Context.setSoundDisliked(track: Track) = prefs
    .edit()
    .putBoolean(getSongKey(SONG_DISLIKED, track), true)
    .apply()

fun Context.removeSoundDisliked(track: Track) = prefs
    .edit()
    .remove(getSongKey(SONG_DISLIKED, track))
    .apply()

fun Context.hasDeviceId(): Boolean = prefs
    .contains(DEVICE_ID)

/**
 * Returns an empty string, not null, when no id was saved; call hasDeviceId to tell that case
 * apart.
 */
fun Context.getDeviceId(): String? = prefs
    .getString(DEVICE_ID, "")

fun Context.setDeviceId(deviceId: String) = prefs
    .edit()
    .putString(DEVICE_ID, deviceId)
    .apply()

var Context.savedChannel: Int
    get() = prefs
        .getInt(SAVED_CHANNEL, 0)
    set(value) = prefs
        .edit()
        .putInt(SAVED_CHANNEL, value)
        .apply()

/**
 * Defaults to 100 when nothing was saved, while savedChannel defaults to 0.
 */
var Context.savedVolume: Int
    get() = prefs
        .getInt(SAVED_VOLUME, 100)
    set(value) = prefs
        .edit()
        .putInt(SAVED_VOLUME, value)
        .apply()


inline fun <reified T : Any?> Context.putPrefs(key: String, value: T) {
    prefs
        .edit().let {
            // The branch is chosen by the runtime type of value; null or any other type throws
            // Error, which a catch of Exception does not stop.
            when (value) {
                is Boolean -> it.putBoolean(key, value)
                is Int -> it.putInt(key, value)
                is Float -> it.putFloat(key, value)
                is String -> it.putString(key, value)
                is Long -> it.putLong(key, value)
                else -> throw Error("Incompatible Class")
            }
        }

        .apply()
}

/**
 * The same file as Context.prefs; the JVM name differs from that property's getter.
 */
@JvmName("prefsOf")
fun getPrefs(context: Context): SharedPreferences = context.prefs
