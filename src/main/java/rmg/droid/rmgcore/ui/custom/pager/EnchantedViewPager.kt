/*
 * Gives a ViewPager a carousel look by scaling pages with their distance from the centre;
 * removeScale turns this off and resets scaled pages.
 */
package rmg.droid.rmgcore.ui.custom.pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

/**
 * A carousel ViewPager: pages shrink as they move away from the centre, until removeScale().
 */
class EnchantedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var scale = true

    init {
        // Position 0 is centred and ±1 is a full page away. For example, 0.5 gives 1 - 0.2×0.5 =
        // 0.9, and beyond one page the factor stays 0.8.
        setPageTransformer(false) { page, position ->
            val factor = if (scale) 1f - SCALE * min(abs(position), 1f) else 1f
            page.scaleX = factor
            page.scaleY = factor
        }
    }

    fun removeScale() {
        scale = false
        for (i in 0 until childCount) {
            getChildAt(i).scaleX = 1f
            getChildAt(i).scaleY = 1f
        }
    }

    companion object {
        private const val SCALE = 0.2f
    }
}
