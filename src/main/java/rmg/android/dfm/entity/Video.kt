/*
 * Mutable value type with no defaults, so every argument must be passed, though each may be null.
 */
package rmg.android.dfm.entity

data class Video(
    var created_at: DateModel?,
    var name: String?,
    var description: String?,
    var id: String?,
    var video_id: String?,
    var published_at: DateModel?,
    var url: String?,
    var tags: Map<String, String>?,
    var order: Int?
)
