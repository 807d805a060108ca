/*
 * Wraps SeekBar and ViewPager listener setup in one-lambda extensions, so callers pass only the
 * single callback they need.
 */
package rmg.droid.rmgcore.extensions

import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager

/**
 * Reports only changes made by the user, not progress set from code.
 */
fun SeekBar.onSeekChange(onChange: (progress: Int) -> Unit) =
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })

/**
 * Adds rather than replaces a listener, so each call stacks another callback; only page selection
 * is forwarded.
 */
fun ViewPager.setListener(onSelected: (position: Int) -> Unit) =
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onSelected(position)
    })
