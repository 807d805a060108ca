/*
 * Holds one played-song entry; Gson maps the JSON keys Artist, Song and StartTime onto these
 * nullable fields.
 */
package rmg.droid.rmgcore.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HistorySong(
    @SerializedName("Artist") var artist: String? = null,
    @SerializedName("Song") var song: String? = null,
    @SerializedName("StartTime") var startTime: Date? = null
)
