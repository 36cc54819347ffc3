package com.weltelio.server.ctssilver.function.dialog;

import android.content.DialogInterface;

import analytics.EventTracker;
import app.core.GlobalState;
import tracking.EventTrackerHolder;

/**
 * Listener for the authority dialog show event.
 * Tracks the show event for analytics.
 */
public final class AuthorityDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * One shared instance with no state. Each dialog show that uses it records one
     * authority_dialog_show event.
     */
    public static final AuthorityDialogShowListener INSTANCE = new AuthorityDialogShowListener();

    @Override
    public void onShow(DialogInterface dialogInterface) {
        EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
        eventTracker.track("authority_dialog_show");
    }
}
