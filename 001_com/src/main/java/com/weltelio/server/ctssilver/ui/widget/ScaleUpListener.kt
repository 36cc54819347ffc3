/*
 * Per release-animation frame, grows the button linearly from 0.9 back to 1 and blends colors back
 * to rest; fraction 0.5 gives 0.95.
 */
package com.weltelio.server.ctssilver.ui.widget

import android.animation.ValueAnimator

class ScaleUpListener(private val button: CommonButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var percent = animation.animatedValue as Float
        val scale = (0.9f + ((1f - 0.9f) * percent))
        button.run {
            scaleX = scale
            scaleY = scale
        }
        button.blendColors(percent, reverse = true)
    }
}
