/*
 * Holds one show's schedule, display and presenter data; onAir and isFavorite are mutable and can
 * change after construction.
 */
package rmg.android.dfm.ui.model

data class ShowModel(
    val id: String,
    val broadcastId: String,
    val startTime: String,
    val times: String,
    val startMills: Long,
    val endMills: Long,
    val name: String,
    val djs: String,
    val imageUrl: String,
    var onAir: Boolean,
    var isFavorite: Boolean
)
