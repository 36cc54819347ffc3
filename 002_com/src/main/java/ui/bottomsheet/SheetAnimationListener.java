/*
 * Passes each animation frame's value to the SheetShape held in the behavior's 果 field. Frames are
 * skipped while that field is null.
 */
package ui.bottomsheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.SheetShape;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The cast requires the animator to produce Float values; any other value type throws
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        SheetShape callback = behavior.果;
        if (callback != null) {
            callback.setInterpolation(value);
        }
    }
}
