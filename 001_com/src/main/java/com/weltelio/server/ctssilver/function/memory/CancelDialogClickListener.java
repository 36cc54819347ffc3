/*
 * Handles the cancel button of the memory screen's cancel dialog. It logs a tracking event, calls
 * setIdle(true) on the activity's view model, then dismisses the dialog through its BaseDialog
 * type.
 */
package com.weltelio.server.ctssilver.function.memory;

import android.view.View;

import tracking.EventTrackerHolder;

import com.weltelio.server.ctssilver.function.dialog.BaseDialog;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final JSMemoryOptActivity activity;

    public CancelDialogClickListener(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTrackerHolder.get(v.getContext()).track("event_clean_cancel_dialog_cancel_click");

        this.activity.viewModel.setIdle(true);
        ((BaseDialog) this.activity.cancelDialog).dismiss();
    }
}
