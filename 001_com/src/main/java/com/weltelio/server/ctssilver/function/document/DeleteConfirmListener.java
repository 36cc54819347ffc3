/*
 * Handles the confirm button of the preview screen's delete dialog. It logs, then reports the
 * confirm event with the same params map that the click and show events used. It then deletes the
 * selected files through JSActivityPreviewDoc.deleteSelected.
 */
package com.weltelio.server.ctssilver.function.document;

import android.view.View;

import java.util.HashMap;
import java.util.Objects;

import analytics.EventTracker;
import app.core.GlobalState;
import tracking.EventTrackerHolder;
import logging.DebugLog;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final JSActivityPreviewDoc parentListener;
    public final HashMap params;
    
    public DeleteConfirmListener(JSActivityPreviewDoc parentListener, HashMap params) {
        this.parentListener = parentListener;
        this.params = params;
    }
    
    @Override
    public void onClick(View view) {
        // Throws at once if the listener was built without an activity, before any event is sent.
        Objects.requireNonNull(this.parentListener);
        DebugLog.log("delete files", new Object[0]);
        EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
        eventTracker.track("event_file_delete_dialog_confirm", this.params);

        // Any exception from deleteSelected, such as one from the loading dialog or file access,
        // is printed and swallowed, so the click does not crash the screen.
        try {
            JSActivityPreviewDoc.deleteSelected(this.parentListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
