/*
 * Carries out the splash screen's delayed exit: it opens the main activity if the splash is
 * resumed, or else sets pendingGoto so that onResume does it.
 */
package com.weltelio.server.ctssilver.function.main;

public final class SplashTimeoutTask implements Runnable {
    public final JsSplashActivity activity;
    @Override
    public final void run() {
        final JsSplashActivity activity = this.activity;
        if (activity.resumed) {
            activity.gotoMainActivity();
        } else {
            activity.pendingGoto = true;
        }
    }
    public SplashTimeoutTask(JsSplashActivity activity) {
        this.activity = activity;
    }
}
