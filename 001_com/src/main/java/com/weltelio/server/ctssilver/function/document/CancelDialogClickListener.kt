package com.weltelio.server.ctssilver.function.document

import android.view.View
import analytics.EventTrackerHolder
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import tracking.EventTracker

class CancelDialogClickListener(
    val activity: JSRepeatDocActivity,
    val dialog: AuthorityDialogView
) : View.OnClickListener {

    /**
     * This logs the cancel event and then closes the dialog. The activity stays open.
     */
    override fun onClick(view: View?) {
        (EventTrackerHolder.getTracker(activity) as EventTracker).logEvent("event_clean_cancel_dialog_cancel_click")
        dialog.dismiss()
    }
}
