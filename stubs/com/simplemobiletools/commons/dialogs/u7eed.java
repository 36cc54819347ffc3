// Stand-in for a Simple-Commons dialog (not served) that opens its address from its activity.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

public class u7eed {
    public final Activity 晴;
    public final String 续;

    public u7eed(Activity activity, String url) {
        this.晴 = activity;
        this.续 = url;
    }
}
