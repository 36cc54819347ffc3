// Stand-in for the JD ad SDK's error reporter: reports go only to the log, never out of the process.
package com.jd.ad.sdk.report;

import android.util.Log;

public final class ErrorReporter {
    public static final String MODULE_SDK = "sdk";
    public static final String TYPE_ERROR = "error";

    private ErrorReporter() {
    }

    public static void report(String module, String type, int code, String message) {
        Log.w("JadErrorReporter", module + "/" + type + " " + code + ": " + message);
    }
}
