package rmg.droid.rmgcore.utils

import android.content.Context
import android.content.Intent
import rmg.droid.rmgcore.preferences.putPrefs

val BADGE_COUNT = "badge_count"

/**
 * Keeps the count in prefs and broadcasts the common launcher badge intent for the launcher activity.
 */
fun setBadge(context: Context, count: Int) {
    context.putPrefs(BADGE_COUNT, count)
    val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
    context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
        .putExtra("badge_count", count)
        .putExtra("badge_count_package_name", context.packageName)
        .putExtra("badge_count_class_name", launcher))
}
