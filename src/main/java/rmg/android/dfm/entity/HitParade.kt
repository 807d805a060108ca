/*
 * Describes one hit parade: its flags, start date, aired records, voting and winning tracks, and
 * ranked entries, all optional.
 */
package rmg.android.dfm.entity

data class HitParade(
    val id: String? = null,
    val title: String? = null,
    val is_closed: Boolean? = null,
    val is_displayed: Boolean? = null,
    val start_date: DateModel? = null,
    val air_records: List<Record>? = null,
    val voting_tracks: List<Track>? = null,
    val won_tracks: List<Track>? = null,
    val entries: List<Entry>? = null,
    val won_entries: List<Entry>? = null
) {
    /**
     * Only track_id is required; order and rating default to zero.
     */
    data class Entry(
        val hp_id: String? = null,
        val track_id: String,
        val order: Int = 0,
        val rating: Int = 0
    )
}
