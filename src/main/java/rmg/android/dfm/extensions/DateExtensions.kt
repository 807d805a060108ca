/*
 * Formats and parses dates and times with four fixed Russian-locale patterns: one for server
 * date-times, one for server times and two for display.
 */
package rmg.android.dfm.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

private val locale = Locale("ru")
/**
 * Each AtomicReference holds one SimpleDateFormat shared by every caller; the reference is never
 * replaced here.
 */
private val SERVER_DATE_FORMAT = AtomicReference(SimpleDateFormat("yyyy-MM-dd HH:mm", locale))
private val DISPLAY_DATE_FORMAT = AtomicReference(SimpleDateFormat("dd.MM.yy", locale))
private val SERVER_TIME_FORMAT = AtomicReference(SimpleDateFormat("HH:mm:ss", locale))
private val DISPLAY_TIME_FORMAT = AtomicReference(SimpleDateFormat("HH:mm", locale))

/**
 * Text not matching the yyyy-MM-dd HH:mm pattern throws ParseException.
 */
@Throws(ParseException::class)
public fun String.parseServerDate(): Date? = SERVER_DATE_FORMAT.get().parse(this)
public fun Date.getFormatDisplayDate(): String = DISPLAY_DATE_FORMAT.get().format(this)
public fun Date.getFormatServerDate(): String = SERVER_DATE_FORMAT.get().format(this)
public val Date.formatServerDate: String
    /**
     * JvmName keeps this getter from clashing with getFormatServerDate() on the JVM.
     */
    @JvmName("formatServerDate") get() = getFormatServerDate()
public fun Date.getFormatServerTime(): String = SERVER_TIME_FORMAT.get().format(this)
public fun Date.getFormatDisplayTime(): String = DISPLAY_TIME_FORMAT.get().format(this)
public fun String.parseServerTime(): Date = SERVER_TIME_FORMAT.get().parse(this)
