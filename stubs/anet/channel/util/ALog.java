// Stand-in for the network channel library's logger (shipped with the Umeng push SDK): writes to the Android log.
package anet.channel.util;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void e(String tag, String msg, String sessionId, Throwable e) {
        Log.e(tag, sessionId == null ? msg : "[" + sessionId + "] " + msg, e);
    }
}
