/*
 * Reaction payload whose client_type and topic default to "phone" and "android".
 */
package rmg.android.dfm.entity

class BroadcastLike(
    val reaction: String,
    val client_id: String,
    val airtime_id: String,
    val client_type: String = "phone",
    val topic: String = "android"
)
