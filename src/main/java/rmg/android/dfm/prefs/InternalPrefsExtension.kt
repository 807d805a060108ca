/*
 * Stores the chosen region and a last reaction title as strings in a private SharedPreferences
 * file. A region is written field by field through putPrefs and rebuilt by getRegion, and the
 * region property wraps that pair.
 */
package rmg.android.dfm.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import rmg.android.dfm.entity.Region
import rmg.droid.rmgcore.preferences.prefs

val PREFS_FILENAME = "rmg.android.Dfm.prefs"
val REGION_ID = "region_id"
val REGION_NAME = "region_name"
val REGION_FREQ = "region_freq"
val REGION_URL = "region_url"
val LAST_REACTION_TITLE = "last_reaction_title"

val Context.prefs: SharedPreferences
	get() = getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

/**
 * A missing key and a stored null both become an empty string, so no region is returned until all
 * four keys hold non-blank text.
 */
fun Context.getRegion(): Region? {
	val id = prefs.getString(REGION_ID, "") ?: ""
	val name = prefs.getString(REGION_NAME, "") ?: ""
	val freq = prefs.getString(REGION_FREQ, "") ?: ""
	val url = prefs.getString(REGION_URL, "") ?: ""

	return if (id.isBlank() ||
			name.isBlank() ||
			freq.isBlank() ||
			url.isBlank()) null else Region(id, name, freq, url, true)
}

var Context.region: Region?
	@JvmName("region") get() = getRegion()
	@JvmName("region") set(value) = setRegion(value!!)

/**
 * With no stored title this returns an empty string rather than null.
 */
fun Context.getLastReactionTitle(): String? {
	return prefs.getString(LAST_REACTION_TITLE, "")
}

fun Context.setRegion(region: Region) {
	putPrefs(REGION_ID, region.id)
	putPrefs(REGION_NAME, region.name)
	putPrefs(REGION_FREQ, region.freq)
	putPrefs(REGION_URL, region.audio_url)
}

/**
 * Each supported type opens its own edit and applies it, so setRegion saves its four fields as
 * four separate edits; any other type, and null, reaches else and throws Error.
 */
fun <T> Context.putPrefs(key: String, value: T) {
	when (value) {
		is Boolean -> prefs.edit { putBoolean(key, value) }
		is String -> prefs.edit { putString(key, value) }
		is Int -> prefs.edit { putInt(key, value) }
		is Long -> prefs.edit { putLong(key, value) }
		is Float -> prefs.edit { putFloat(key, value) }
		else -> throw Error("Incompatible Class")
	}
}
