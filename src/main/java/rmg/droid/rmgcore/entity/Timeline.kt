/*
 * Time slot record whose startTime defaults to the moment of construction and whose duration may
 * be absent.
 */
package rmg.droid.rmgcore.entity

import java.util.Date

data class Timeline(
    val startTime: Date = Date(),
    val duration: Int? = null
)
