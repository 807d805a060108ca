/*
 * A plain class compared by identity; only isPlaying can change, and RecordVH reads it in bind.
 */
package rmg.android.dfm.ui.model

class RecordModel(
        val id: String,
        val name: CharSequence,
        val time: CharSequence,
        var isPlaying: Boolean,
        val link: String
)
