/*
 * Gson deserializer that turns a server date string into a DateModel holding the parsed Date and
 * its display text. A null display format becomes an empty string.
 */
package rmg.android.dfm.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException

import rmg.android.dfm.entity.DateModel
import rmg.android.dfm.extensions.getFormatDisplayDate
import rmg.android.dfm.extensions.parseServerDate

object DateEntityDeserializer : JsonDeserializer<DateModel> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateModel? {
        // Objects, arrays and JSON null skip parsing and yield null. A ParseException is printed
        // and also yields null, so the field stays unset.
        if (json.isJsonPrimitive) {
            val value = json.asString
            try {
                value.parseServerDate()?.let { date ->
                    return DateModel(date, date.getFormatDisplayDate() ?: "")
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
        return null
    }
}
