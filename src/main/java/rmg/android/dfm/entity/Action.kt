/*
 * Holds one action record, with its dates as DateModel and an array of Winner. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and a reflective
 * parser leaves unset fields at these defaults.
 */
package rmg.android.dfm.entity

data class Action(
        val body: String? = null,
        val subtitle: String? = null,
        val created_at: DateModel? = null,
        val end_at: DateModel? = null,
        val publicated_at: DateModel? = null,
        val start_at: DateModel? = null,
        val id: String? = null,
        val is_displayed: Boolean = false,
        val is_displayed_mobile: Boolean = false,
        val is_popular: Boolean = false,
        val name: String? = null,
        val picture_path: String? = null,
        val show_button: Boolean = false,
        val url: String? = null,
        val views: Int = 0,
        val winners: Array<Winner> = arrayOf()
)
