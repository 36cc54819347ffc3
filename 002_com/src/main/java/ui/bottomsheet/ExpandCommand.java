/*
 * An accessibility action that moves a bottom sheet to a state fixed at construction. perform sets
 * that state on the behavior and returns true on every call.
 */
package ui.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandCommand implements AccessibilityViewCommand {
    public final int state;
    public final BottomSheetBehavior behavior;

    public ExpandCommand(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(@NonNull View view, @Nullable CommandArguments arguments) {
        behavior.setState(state);
        return true;
    }
}
