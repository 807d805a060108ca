/*
 * isFavorited and isPlaying are mutable, so toggling either changes equality and hashCode.
 */
package rmg.android.dfm.ui.model

data class ParadeTrackModel(
        val id: String,
        val order: Int,
        val title: CharSequence,
        val artist: CharSequence,
        val imageUrl: String,
        val previewUrl: String,
        var isFavorited: Boolean,
        var isPlaying: Boolean,
        val rating: Int
)
