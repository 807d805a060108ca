/*
 * An info block where only id is required; text fields default to empty.
 */
package rmg.android.dfm.entity

class Infoblock(
    val id: String,
    val name: String? = "",
    val body: String? = "",
    val url: String? = "",
    val picture: Image? = null,
    val created_at: DateModel? = null
)
