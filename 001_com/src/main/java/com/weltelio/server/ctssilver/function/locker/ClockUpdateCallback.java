/*
 * Sends main-thread handler messages back to the locker clock. A message whose what is 1026 calls
 * owner.updateTime(), which posts the next tick.
 */
package com.weltelio.server.ctssilver.function.locker;

import android.os.Handler;
import android.os.Message;

public final class ClockUpdateCallback implements Handler.Callback {
    public final LockerFragment owner;
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == /* MSG_TIME_UPDATE */1026) {
            owner.updateTime();
        }
        // Returning false lets the Handler's own handleMessage still run after this callback.
        return false;
    }
    public ClockUpdateCallback(LockerFragment owner) {
        this.owner = owner;
    }
}
