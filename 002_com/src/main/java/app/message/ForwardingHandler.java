/*
 * Android Handler bound to a given looper, optionally with a Callback, whose dispatch subclasses
 * cannot override.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ForwardingHandler extends Handler {

    public ForwardingHandler(final Looper looper) {
        super(looper);
    }

    public ForwardingHandler(final Looper looper, final Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(final Message msg) {
        super.dispatchMessage(msg);
    }
}
