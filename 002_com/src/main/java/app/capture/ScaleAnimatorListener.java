/*
 * Applies each frame of a float animation to the capture button's scale field and requests a
 * redraw, so the button grows or shrinks smoothly.
 */
package app.capture;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CaptureButton target;

    public ScaleAnimatorListener(CaptureButton target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        CaptureButton target = this.target;
        Objects.requireNonNull(target);
        // The animator must emit Float values, because any other boxed type fails this cast.
        target.scale = (Float) animation.getAnimatedValue();
        target.invalidate();
    }
}
