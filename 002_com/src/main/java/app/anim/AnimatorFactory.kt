package app.anim

import android.animation.ValueAnimator

object AnimatorFactory {
    /**
     * Counts from [from] to [to] in whole numbers, each step handed to [listener]; the caller sets
     * the duration and starts it.
     */
    fun createAnimator(from: Int, to: Int, listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply { addUpdateListener(listener) }
}
