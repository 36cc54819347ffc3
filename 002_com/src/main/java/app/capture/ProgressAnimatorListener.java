/*
 * Drives the capture button's progress drawing. Each animator frame writes the animated Float into
 * the button's progress field and invalidates the button so it redraws.
 */
package app.capture;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final CaptureButton target;

    public ProgressAnimatorListener(CaptureButton target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        CaptureButton target = this.target;
        Objects.requireNonNull(target);
        // The cast requires the animator to produce Float values, for example one built with
        // ofFloat, or it throws ClassCastException.
        target.progress = (Float) animation.getAnimatedValue();
        target.invalidate();
    }
}
