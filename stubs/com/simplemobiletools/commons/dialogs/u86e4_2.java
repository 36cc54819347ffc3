// Stand-in for a Simple-Commons dialog (not served) whose link opens a page from its activity.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

public class u86e4_2 {
    public final Activity 晴;

    public u86e4_2(Activity activity) {
        this.晴 = activity;
    }
}
