/*
 * Immutable value type; every property is nullable and defaulted, so a no-argument constructor
 * exists.
 */
package rmg.android.dfm.entity

data class Record(
    val id: String? = "",
    val ext: String? = "",
    val created_at: DateModel? = null,
    val created_by: DateModel? = null,
    val md5hash: String? = "",
    val url: String? = "",
    val filename: String? = "",
    val external_url: String? = ""
)
