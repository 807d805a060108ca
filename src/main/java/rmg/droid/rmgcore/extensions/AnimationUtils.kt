/*
 * Animator helpers, exposed to Java as AnimationUtils: inAnimation and outAnimation map an
 * AnimationType to an animator resource and inflate a new Animator on every call, and playWith
 * targets that Animator at a view, starts it and runs a callback when it ends or is cancelled.
 */
@file:JvmName("AnimationUtils")

package rmg.droid.rmgcore.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.View
import rmg.droid.rmgcore.R

fun Animator.playWith(view: View, onAnimationEnd: () -> Unit = {}) {
    setTarget(view)
    start()
    // The listener removes itself on end and on cancel, so later runs of this same Animator do not
    // call this callback again.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            removeListener(this)
            onAnimationEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            removeListener(this)
            onAnimationEnd.invoke()
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
}

fun Context.outAnimation(type: AnimationType): Animator {
    // This when is exhaustive over the enum, so a new AnimationType will not compile until it is
    // mapped here and in inAnimation.
    val id = when (type) {
        AnimationType.FLIP -> R.animator.card_flip_left_out
        AnimationType.FADE -> R.animator.fade_out
        AnimationType.FLIP_FAST -> R.animator.card_flip_left_fast_out
    }
    return AnimatorInflater.loadAnimator(this, id)
}

fun Context.inAnimation(type: AnimationType): Animator {
    val id = when (type) {
        AnimationType.FLIP -> R.animator.card_flip_left_in
        AnimationType.FADE -> R.animator.fade_in
        AnimationType.FLIP_FAST -> R.animator.card_flip_left_fast_in
    }
    return AnimatorInflater.loadAnimator(this, id)
}
