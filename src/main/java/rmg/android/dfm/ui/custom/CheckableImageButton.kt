/*
 * Keeps a boolean checked flag and feeds it into the drawable state. setChecked and toggle change
 * the flag and call refreshDrawableState, which makes the platform call onCreateDrawableState
 * again to add state_checked.
 */
package rmg.android.dfm.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button with a checked state, shown through state_checked in its drawables.
 */
class CheckableImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the value it already holds does nothing, which avoids a needless drawable
        // refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot makes room for state_checked; mergeDrawableStates writes into that space,
        // and without it there would be nowhere to put the state.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
