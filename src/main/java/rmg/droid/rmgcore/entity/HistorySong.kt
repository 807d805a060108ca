package rmg.droid.rmgcore.entity

import java.util.Date

/**
 * Every field is nullable with a default, so an instance can be built with no arguments and filled
 * in later.
 */
data class HistorySong(
    var Artist: String? = null,
    var Song: String? = null,
    var StartTime: Date? = null
)
