package com.weltelio.server.ctssilver.function.dialog;

import android.view.View;

import analytics.EventTracker;
import app.dialog.VideoCacheCleaner;
import app.core.GlobalState;
import tracking.EventTrackerHolder;

/**
 * Click listener that reports the logout click and hands the app's package name to VideoCacheCleaner.
 */
public final class LogoutConfirmListener implements View.OnClickListener {
    /**
     * One shared instance; the listener keeps no state, so every view can reuse it.
     */
    public static final LogoutConfirmListener INSTANCE = new LogoutConfirmListener();

    @Override
    public void onClick(View view) {
        int stability = AppInfoDialogFragment.STABILITY;
        // The click is tracked before clearAppData runs, so the report always comes ahead of the
        // cleanup call.
        EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
        eventTracker.track("event_logout_click");
        VideoCacheCleaner.clearAppData(GlobalState.app.getPackageName());
    }
}
