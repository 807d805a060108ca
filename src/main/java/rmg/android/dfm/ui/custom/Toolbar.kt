/*
 * Custom FrameLayout whose content is the v_toolbar_dfm layout, inflated into it once during
 * construction.
 */
package rmg.android.dfm.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import rmg.android.dfm.R

class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With a non-null root and no attach flag, inflate adds the layout's views as children of
        // this frame.
        LayoutInflater.from(context).inflate(R.layout.v_toolbar_dfm, this)
    }
}
