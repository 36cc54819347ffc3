/*
 * Per press-animation frame, shrinks the button linearly from 1 to 0.9 and blends colors toward
 * pressed; fraction 0.5 gives scale 0.95.
 */
package com.weltelio.server.ctssilver.ui.widget

import android.animation.ValueAnimator

class ScaleDownListener(private val button: CommonButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var percent = animation.animatedValue as Float
        val scale = (1f - ((1f - 0.9f) * percent))
        button.run {
            scaleX = scale
            scaleY = scale
        }
        button.blendColors(percent, reverse = false)
    }
}
