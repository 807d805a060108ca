/*
 * Pairs an image id with its URL, both defaulting to empty.
 */
package rmg.android.dfm.entity

class Image(
    val id: String = "",
    val url: String = ""
)
