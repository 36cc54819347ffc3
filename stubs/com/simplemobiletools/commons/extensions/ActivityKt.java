// Stand-in for Simple-Commons' Activity extensions (not served) in the form the click dispatchers call them.
package com.simplemobiletools.commons.extensions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ActivityKt {
    /** Hides the soft keyboard. */
    public static void 可(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && input != null) input.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
