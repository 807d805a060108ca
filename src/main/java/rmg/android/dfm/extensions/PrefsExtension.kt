/*
 * Stores the device id and the push-notification toggle in the shared prefs returned by getPrefs,
 * with function and property forms of each.
 */
package rmg.android.dfm.extensions

import android.content.Context
import rmg.droid.rmgcore.preferences.DEVICE_ID
import rmg.droid.rmgcore.preferences.getPrefs

private const val IS_PUSH_NOTIFICATIONS_ENABLED = "isPushNotificationsEnabled"

public fun Context.getDeviceId(): String? = getPrefs(this).getString(DEVICE_ID, null)
/**
 * apply() commits asynchronously: later reads see the value at once, and the disk write follows.
 */
public fun Context.setDeviceId(value: String?) = getPrefs(this).edit().putString(DEVICE_ID, value).apply()
/**
 * Defaults to true until a value has been stored.
 */
public fun Context.isPushNotificationsEnabled(): Boolean = getPrefs(this)
        .getBoolean(IS_PUSH_NOTIFICATIONS_ENABLED, true)
public fun Context.setPushNotificationsEnabled(value: Boolean)
        = getPrefs(this).edit().putBoolean(IS_PUSH_NOTIFICATIONS_ENABLED, value).apply()

/**
 * Reads the prefs directly: on a Context, getDeviceId() means the platform's own member.
 */
public var Context.deviceId: String?
    @JvmName("deviceId") get() = getPrefs(this).getString(DEVICE_ID, null)
    @JvmName("deviceId") set(value) = setDeviceId(value)

public var Context.isPushNotificationsEnabled: Boolean
    @JvmName("pushNotificationsEnabled") get() = isPushNotificationsEnabled()
    @JvmName("pushNotificationsEnabled") set(value) = setPushNotificationsEnabled(value)
