/*
 * Immutable value type; every property has a default, so it can be built with no arguments.
 */
package rmg.android.dfm.entity

/**
 * The numeric fields default to 0 and cannot be null, while artists and artist are separate
 * properties that may both be null.
 */
data class Track(
    val id: String? = "",
    val name: String? = "",

    val picture_path: String? = "",
    val preview_path: String? = "",
    val rating: Int = 0,
    val picture_id: String? ="",

    val it_trackName: String? = "",
    val it_trackId: Long = 0,

    val stream_name: String? = "",
    val preview_id: String? = "",
    val artists: List<Artist>? = null,
    val artist: Artist? = null
)
