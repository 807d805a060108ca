/*
 * Mutable value type whose properties all have defaults; only selected is non-null, starting
 * false.
 */
package rmg.android.dfm.entity

data class Region(var id: String? = "",
                  var name: String? = "",
                  var freq: String? = "",
                  var audio_url: String? = "",
                  var selected: Boolean = false)
