// Stand-in for Simple-Commons' Context extensions (not served) that the click dispatchers call in static form
// (the Kotlin facade name is taken by the Context.kt stand-in, so callers import this under that name).
package com.simplemobiletools.commons.extensions;

import android.content.Context;
import android.provider.Telephony;

public final class CommonsContext {
    /** The address of the app's store page. */
    public static String 可(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Whether the app is the default SMS app. */
    public static boolean 报(Context context) {
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }
}
