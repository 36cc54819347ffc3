/*
 * Click handler for a dialog's cancel button that records the cancel-click event and dismisses the
 * dialog; the activity serves only as the tracker's context.
 */
package com.weltelio.server.ctssilver.function.document

import android.view.View
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView

class CancelDialogClickListener(
    val activity: JSRepeatDocActivity,
    val dialog: AuthorityDialogView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventTrackerHolder.get(activity).track("event_clean_cancel_dialog_cancel_click")
        dialog.dismiss()
    }
}
