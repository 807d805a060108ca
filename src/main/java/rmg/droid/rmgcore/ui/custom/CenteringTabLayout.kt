package rmg.droid.rmgcore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * A scrollable TabLayout whose first and last tabs can also scroll to the centre.
 */
class CenteringTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    private var afterLayout: (TabLayout.() -> Unit)? = null

    /** Runs block now if the layout is done, else right after the next layout. */
    fun performAfterOnLayout(block: TabLayout.() -> Unit) {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) block() else afterLayout = block
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val strip = getChildAt(0) as? ViewGroup
        if (strip != null && strip.childCount > 0) {
            val start = (width - strip.getChildAt(0).width) / 2
            val end = (width - strip.getChildAt(strip.childCount - 1).width) / 2
            if (strip.paddingStart != start || strip.paddingEnd != end) {
                ViewCompat.setPaddingRelative(strip, start, 0, end, 0)
            }
        }
        afterLayout?.let {
            afterLayout = null
            it()
        }
    }
}
