/*
 * Finishes JSFlowSortActivity when the dialog it listens to is dismissed. If getDialogDismissed()
 * returns true, the activity is left open instead.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.content.DialogInterface;

public final class FlowSortDismissListener implements DialogInterface.OnDismissListener {
    public final JSFlowSortActivity activity;

    public FlowSortDismissListener(JSFlowSortActivity activity) {
        this.activity = activity;
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        JSFlowSortActivity flowSortActivity = this.activity;
        if (!flowSortActivity.getDialogDismissed()) {
            flowSortActivity.finish();
        }
    }
}
