/*
 * When an animation ends, removes every update listener and every other listener, this one
 * included, from the animator given at construction rather than from the animation passed to the
 * callback.
 */
package com.weltelio.server.ctssilver.function.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * ValueAnimator监听者适配器，在onAnimationEnd回调中移除所有的监听
 */
class AnimatorCleanupListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
    }
}
