/*
 * Read-only data model for a broadcast, holding optional text, dates, images, records and other
 * broadcasts of the same type as releases.
 */
package rmg.android.dfm.entity

/**
 * Only is_displayed and without_bg have no default and must be passed; views defaults to 0, and
 * broadcast_id and body to empty strings.
 */
data class Broadcast(
    val id: String? = null,
    val name: String? = null,
    val guest: String? = null,
    val strip_body: String? = null,
    val form_id: String? = null,
    val url_slug: String? = null,
    val publicated_at: DateModel? = null,
    val created_at: DateModel? = null,
    val is_displayed: Boolean,
    val without_bg: Boolean,
    val picture: Image? = null,
    val records: List<Record>? = null,
    val background_mobile: Image? = null,
    val cover: Image? = null,
    val views: Int = 0,
    val priority: Int? = null,

    val broadcast_id: String? = "",
    val body: String? = "",
    val broadcast_releases: List<Broadcast>?=null
)
