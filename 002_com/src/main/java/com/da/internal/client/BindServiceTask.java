/*
 * Calls onBind on a locally held Service with the given intent and hands the resulting binder back
 * through slot 0 of a caller-supplied one-element array.
 */
package com.da.internal.client;

import android.content.Intent;
import android.os.ConditionVariable;
import android.os.IBinder;

public final class BindServiceTask implements Runnable {

    @Override
    public final void run() {
        try {
            binders[0] = service.service.onBind(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Opened in finally so that a thread blocked on the condition wakes even if onBind
            // throws; in that case slot 0 keeps whatever it held before.
            condition.open();
        }
    }

    public final IBinder[] binders;
    public final LocalServiceManager.LocalServiceBinder service;
    public final Intent intent;
    public final ConditionVariable condition;

    public BindServiceTask(IBinder[] binders, LocalServiceManager.LocalServiceBinder lb, Intent intent, ConditionVariable condition) {
        this.binders = binders;
        this.service = lb;
        this.intent = intent;
        this.condition = condition;
    }
}
