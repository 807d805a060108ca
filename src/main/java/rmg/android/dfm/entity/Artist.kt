/*
 * Holds one artist's data with dates, images, tracks and broadcast releases; every property has a
 * default, so an Artist can be built with no arguments.
 */
package rmg.android.dfm.entity

/**
 * isFavorite, the only var, counts in equals and hashCode, so changing it changes both.
 */
data class Artist(
        val id: String? = "",
        val subtitle: String? = "",
        val name: String? = "",
        val created_at: DateModel? = null,
        val publicated_at: DateModel? = null,
        val is_displayed: Boolean = true,
        val it_primaryGenreName: String? = "",
        val it_artistId: String? = "",
        val it_amgArtistId: String? = "",
        val it_artistName: String? = "",
        val birthplace: String? = "",
        val body: String? = "",
        val picture: Image? = null,
        val photos: List<Image>? = emptyList(),
        val tracks: List<Track>? = emptyList(),
        val broadcast_releases: List<Broadcast>? = emptyList(),
        var isFavorite: Boolean = false
)
