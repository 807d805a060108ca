/*
 * Plain holder for a program's live flag, name and picture path.
 */
package rmg.droid.rmgcore.entity

data class Program(
    var is_live: Boolean = false,
    var name: String? = null,
    var picture_path: String? = null
)
