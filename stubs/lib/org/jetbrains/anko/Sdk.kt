// Stand-in for org.jetbrains.anko's imageResource extension property (Anko library).
package org.jetbrains.anko

import android.widget.ImageView

/** Write-only: sets the image from a drawable resource. */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource has no getter")
    set(v) = setImageResource(v)
