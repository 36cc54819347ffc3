/*
 * Builds the widget through the superclass constructor, then sets the inherited state field to 0.
 */
package widget;

import android.content.Context;

import indicator.AdReflection;

public final class FocusIndicator extends AdReflection {
    public FocusIndicator(Context context) {
        super(context);
        state = 0;
    }
}
