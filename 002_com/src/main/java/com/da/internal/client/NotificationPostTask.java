/*
 * Applies a notification's public version through NotificationFixer and hands the notification to
 * a clean-up callback. It then drops itself from NotificationFixer's shared pending map while
 * holding that map's lock.
 */
package com.da.internal.client;

import android.app.Notification;
import android.content.Context;

import java.util.HashMap;
import java.util.Set;

public final class NotificationPostTask implements Runnable {

    @Override
    public final void run() {
        NotificationFixer.applyPublicVersion(context, notification, notification.publicVersion);
        callback.clean(notification);
        HashMap pending = NotificationFixer.pending;
        synchronized(pending) {
            Set tasks = (Set) pending.get(key);
            if (tasks != null) {
                tasks.remove(NotificationPostTask.this);
                // Removing the empty set means the map never keeps a key with no pending tasks
                // left.
                if (tasks.isEmpty()) {
                    pending.remove(key);
                }
            }
        }
    }

    public final Context context;
    public final Notification notification;
    public final NotificationFixer.CleanViewHolder callback;
    public final NotificationFixer.TTAdPlugin key;

    public NotificationPostTask(Context context, Notification notification,
            NotificationFixer.CleanViewHolder callback, NotificationFixer.TTAdPlugin key) {
        this.context = context;
        this.notification = notification;
        this.callback = callback;
        this.key = key;
    }
}
