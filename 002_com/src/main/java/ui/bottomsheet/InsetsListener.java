/*
 * Applies window insets to a bottom sheet view according to boolean fields on its
 * BottomSheetBehavior. On every pass it stores the top system-bar inset. Where the matching field
 * is set, it adds system insets to the bottom, left and right padding and copies the system-bar
 * insets into the left, right and top margins. When the sheet extends under gestures, it also
 * stores the bottom gesture inset. 福 is called when 艇 or extendsUnderGestures is true, and the
 * insets are returned unconsumed.
 */
package ui.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public final class InsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean extendsUnderGestures;

    public InsetsListener(BottomSheetBehavior behavior, boolean extendsUnderGestures) {
        this.behavior = behavior;
        this.extendsUnderGestures = extendsUnderGestures;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets,
                                                       ViewUtils.RelativePadding padding) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        final Insets gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());

        // Stored on every pass, whatever the other fields say.
        behavior.笔 = systemBarsInsets.top;

        boolean isRtl = ViewUtils.isLayoutRtl(view);

        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();

        if (behavior.艇) {
            // The bottom padding is built from padding.bottom in RelativePadding, not from the
            // current padding. For example, with 16 and an inset of 48 it stays 64 on every pass.
            behavior.法 = insets.getSystemWindowInsetBottom();
            bottomPadding = padding.bottom + behavior.法;
        }
        // Start and end paddings swap sides in RTL layouts
        if (behavior.赛) {
            leftPadding = (isRtl ? padding.end : padding.start)
                    + systemBarsInsets.left;
        }
        if (behavior.师) {
            rightPadding = (isRtl ? padding.start : padding.end)
                    + systemBarsInsets.right;
        }

        // Each margin is compared before it is assigned, so setLayoutParams runs only when one of
        // them changed.
        boolean updateLayoutNeeded = false;
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (behavior.死) {
            if (layoutParams.leftMargin != systemBarsInsets.left) {
                layoutParams.leftMargin = systemBarsInsets.left;
                updateLayoutNeeded = true;
            }
        }
        if (behavior.可) {
            if (layoutParams.rightMargin != systemBarsInsets.right) {
                layoutParams.rightMargin = systemBarsInsets.right;
                updateLayoutNeeded = true;
            }
        }
        if (behavior.经) {
            if (layoutParams.topMargin != systemBarsInsets.top) {
                layoutParams.topMargin = systemBarsInsets.top;
                updateLayoutNeeded = true;
            }
        }

        if (updateLayoutNeeded) {
            view.setLayoutParams(layoutParams);
        }

        // The top padding is left as it is; only the left, right and bottom padding change.
        view.setPadding(
                leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);

        if (extendsUnderGestures) {
            behavior.结 = gestureInsets.bottom;
        }

        if (behavior.艇 || extendsUnderGestures) {
            behavior.福();
        }

        // Returned unconsumed, so the insets keep passing to other handlers.
        return insets;
    }
}
