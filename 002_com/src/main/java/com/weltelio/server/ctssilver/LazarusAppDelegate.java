/*
 * Base for an application delegate that sends requests to an AppContext and receives its lifecycle
 * and push callbacks. The final methods either send a fixed integer command or enable the push
 * service. The hooks are empty by default, so a subclass overrides only the ones it needs.
 */
package com.weltelio.server.ctssilver;

import android.content.Context;

import java.util.Map;

import lazarus.AppContext;

public abstract class LazarusAppDelegate {
    /**
     * The host context that every command method sends to; it is set once in the constructor.
     */
    private final AppContext lazarusApplication;

    public LazarusAppDelegate(AppContext lazarusApplication) {
        this.lazarusApplication = lazarusApplication;
    }


    public final void bindAppWidgetIfNeeded() {

        lazarusApplication.sendCommand(7);

    }


    public final void disableJPush() {

        lazarusApplication.sendCommand(6);

    }

    public final void pauseLazarus() {

        lazarusApplication.sendCommand(3);

    }

    public final void resumeLazarus() {

        lazarusApplication.sendCommand(4);

    }

    public final void enableJPush() {

        lazarusApplication.enableJPushService();

    }

    /**
     * StubApp calls this hook right after it builds the delegate.
     */
    public void onAttachBaseContext(Context base, String jAppClassName) {

    }

    public void onCreateApplication(String jAppClassName) {

    }

    public void onJPushRegistered(String registrationId, long cost) {

    }

    public void onJActivityLaunched(boolean success, String activityName, int intentFlags, long cost) {

    }

    public void onJPushProcessStarted(boolean success, int intentFlags, long cost) {

    }

    //埋点上报方法
    public void onEventOccurred(int eventCode, Map<String, String> values, long time) {
    }

}
