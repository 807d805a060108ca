/*
 * Maps an air schedule's day flags to Calendar weekday constants and checks whether now lies
 * inside a broadcast window on a given weekday.
 */
package rmg.android.dfm.extensions

import java.util.Calendar
import java.util.HashSet
import rmg.android.dfm.entity.Air

/**
 * day_1 maps to Monday through day_7 to Sunday; with no flags set the result is an empty set.
 */
public fun Air.Times.getWeekDays(): Set<Int> {
    val out = HashSet<Int>()
    if (day_1) out.add(Calendar.MONDAY)
    if (day_2) out.add(Calendar.TUESDAY)
    if (day_3) out.add(Calendar.WEDNESDAY)
    if (day_4) out.add(Calendar.THURSDAY)
    if (day_5) out.add(Calendar.FRIDAY)
    if (day_6) out.add(Calendar.SATURDAY)
    if (day_7) out.add(Calendar.SUNDAY)
    return out
}

public fun isOnAir(startMills: Long, endMills: Long, weekDay: Int): Boolean {
    val current = Calendar.getInstance()
    val currentDay = current.get(Calendar.DAY_OF_WEEK)
    if (weekDay != currentDay) return false

    // Only the start's year, month and day are copied below, so now 11:30 against a 10:00–12:00
    // window on the start date gives true.
    current.timeInMillis = startMills

    // Current time of day moved onto the start date, then checked against the air window
    val today = Calendar.getInstance()
    today.set(Calendar.YEAR, current.get(Calendar.YEAR))
    today.set(Calendar.MONTH, current.get(Calendar.MONTH))
    today.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH))

    val todayMls = today.timeInMillis
    return startMills <= todayMls && todayMls <= endMills
}
