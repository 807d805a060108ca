/*
 * Track with a required artist and title, where isProgram defaults to false.
 */
package rmg.droid.rmgcore.entity

data class Track(
    val artist: String,
    val title: String,
    val isDefault: Boolean,
    val isProgram: Boolean = false
)
