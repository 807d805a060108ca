/*
 * Gson deserializer for TimeModel that never returns null. A parsable primitive keeps its original
 * server string together with the parsed Date and display time. Otherwise the current time is
 * used.
 */
package rmg.android.dfm.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

import rmg.android.dfm.entity.TimeModel
import rmg.android.dfm.extensions.getFormatDisplayTime
import rmg.android.dfm.extensions.getFormatServerTime
import rmg.android.dfm.extensions.parseServerTime

object TimeModelDeserializer : JsonDeserializer<TimeModel> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): TimeModel {
        var startDate: Date? = null
        var startTime: String? = null
        var serverTime: String
        var displayTime: String
        if (json != null && json.isJsonPrimitive) {
            // Only ParseException falls back to now; other exceptions propagate.
            try {
                startTime = json.asString
                startDate = startTime.parseServerTime()
                displayTime = startDate.getFormatDisplayTime()
                // On success, the raw input string is stored as the server time rather than being
                // formatted again.
                return TimeModel(startDate, displayTime, startTime!!)
            } catch (e: ParseException) {
                //do nothing because now is default value
            }
        }
        // Reached when json is null, is not a primitive, or its text throws ParseException. For
        // example, "abc" yields the current Date, with the display and server strings both
        // formatted from that same instant.
        val now = Date()
        serverTime = now.getFormatServerTime()
        displayTime = now.getFormatDisplayTime()
        return TimeModel(now, displayTime, serverTime)
    }
}
