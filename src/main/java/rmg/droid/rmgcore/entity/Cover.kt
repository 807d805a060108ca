package rmg.droid.rmgcore.entity

import android.graphics.Bitmap
import rmg.droid.rmgcore.utils.weak

/**
 * Equality, hashing and copy() use only constructor fields; cached bitmaps are ignored.
 */
data class Cover(
    val placeholder: Int,
    val blockPlaceholder: Int,
    val url: String? = null
){
    // Decoded bitmaps are held weakly so they can be reclaimed under memory pressure
    var cachedBmp: Bitmap? by weak<Bitmap>()
    var cachedCover: Bitmap? by weak<Bitmap>()
}
