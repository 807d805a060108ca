/*
 * Dj profile data; every field is nullable and has a default.
 */
package rmg.android.dfm.entity

class Dj(
        val id: String? = "",
        val photos: List<Image>? = emptyList(),
        val info: String? = "",
        val name: String? = "",
        val instagram: String? = "",
        val created_at: DateModel? = null
)
