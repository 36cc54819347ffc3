/*
 * Handles menu choices for the main activity as an ExitDialogState.Callback. After checking that
 * the activity is alive, flag 0 opens the garbage-clean screen. Flag 1 logs an antivirus click and
 * opens the antivirus screen.
 */
package com.weltelio.server.ctssilver.function.main;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;


import app.core.GlobalState;

import app.exitdialog.ExitDialogState;

import java.util.HashMap;

import tracking.EventTrackerHolder;

public final class MainMenuClickListener implements ExitDialogState.Callback {
    public final JSMainActivity activity;
    @Override
    public final void onItemClick(int flag) {
        JSMainActivity activity = this.activity;
        if (!SystemInfo.isActivityAlive(activity)) return;
        HashMap<String, Object> params = new HashMap<>();
        // These params are used only by the antivirus event; case 0 passes its own "home" tag to
        // JSGcActivity.start.
        params.put("location", "home");
        // Any flag other than 0 or 1 does nothing.
        switch (flag) {
            case 0: {
                JSGcActivity.start(activity, "home");
                return;
            }
            case 1: {
                EventTrackerHolder.get(GlobalState.app).track("event_antivirus_click", params);
                JSAntiVirusActivity.launch(activity, "feature");
                return;
            }
        }
    }
    public MainMenuClickListener(JSMainActivity activity) {
        this.activity = activity;
    }
}
