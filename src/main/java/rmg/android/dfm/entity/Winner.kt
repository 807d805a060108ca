/*
 * Plain class, not a data class; only name and picture_path accept null.
 */
package rmg.android.dfm.entity

class Winner(val id: String, val name: String?, val share_id: String, val won_at: DateModel, val picture_path: String? = null)
