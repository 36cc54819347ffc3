// Stand-in for Simple-Commons' CustomizationActivity (not served): the colour settings screen and the actions
// of its buttons.
package com.simplemobiletools.commons.activities;

import android.app.Activity;

public class CustomizationActivity extends Activity {
    /** Save: the screen closes with its colours kept. */
    public static void 一(CustomizationActivity activity) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /** Undo: the screen shows its stored colours again. */
    public static void 者(CustomizationActivity activity) {
        activity.recreate();
    }

    /** Back: leaves like close. */
    public static void 篇(CustomizationActivity activity) {
        我(activity);
    }

    /** Close without saving. */
    public static void 我(CustomizationActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
