/*
 * Inflates the fade-out and fade-in animator resources against a Context, returning a fresh
 * Animator on each call.
 */
package rmg.android.dfm.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import rmg.android.dfm.R

public fun Context.fadeOutAnimation(): Animator
        = AnimatorInflater.loadAnimator(this, R.animator.fade_out)

public fun Context.fadeInAnimation(): Animator
        = AnimatorInflater.loadAnimator(this, R.animator.fade_in)
