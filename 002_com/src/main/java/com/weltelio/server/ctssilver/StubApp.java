/*
 * Application context that builds its delegate by reflection and then forwards each lifecycle and
 * push callback to it. onAttachBaseContext has to run first, because every other callback reads
 * the delegate field. Errors during reflection are caught and printed, not rethrown.
 */
package com.weltelio.server.ctssilver;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.Map;

import lazarus.AppContext;

public class StubApp extends AppContext {
    /**
     * Stays null until onAttachBaseContext runs; it then holds the instance built by reflection.
     */
    public LazarusAppDelegate delegate;

    @Override
    public final void onAttachBaseContext(Context base, String jAppClassName) {
        //reflectLazarusApplicationDelegate
        try {
            // The concrete delegate is found by its class name. It must declare a constructor that
            // takes an AppContext, and that constructor receives this instance, so the delegate's
            // commands come back here.
            Class<?> cLzAppDelegate = Class.forName("com.weltelio.server.ctssilver.AppDelegate");
            Constructor<?> declaredConstructor = cLzAppDelegate.getDeclaredConstructor(AppContext.class);
            delegate = (LazarusAppDelegate) declaredConstructor.newInstance(this);
            System.err.println("reflectLazarusApplicationDelegate");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        delegate.onAttachBaseContext(base, jAppClassName);
    }

    @Override
    public final void onJPushRegistered(String registrationId, long cost) {
        // Forwards the call as is, like the other callbacks below; each one expects
        // onAttachBaseContext to have set delegate already.
        delegate.onJPushRegistered(registrationId, cost);
    }

    @Override
    public final void onEventOccurred(int eventCode, Map<String, String> values, long time) {
        delegate.onEventOccurred(eventCode, values, time);
    }

    @Override
    public final void onCreateApplication(String jAppClassName) {
        delegate.onCreateApplication(jAppClassName);
    }

    @Override
    public final void onJPushProcessStarted(boolean success, int intentFlags, long cost) {
        delegate.onJPushProcessStarted(success, intentFlags, cost);
    }

    @Override
    public final void onJActivityLaunched(boolean success, String activityName, int intentFlags, long cost) {
        delegate.onJActivityLaunched(success, activityName, intentFlags, cost);
    }
}
