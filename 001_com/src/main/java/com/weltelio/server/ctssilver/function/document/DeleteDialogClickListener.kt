/*
 * Cancel-click handler whose behaviour depends on kind. Kind 0 expects a JSRepeatDocPreActivity
 * with a String map payload and only records the cancel event with those parameters. Any other
 * kind expects a JSPhoneManagerActivity with an AuthorityDialogView payload, records the event and
 * dismisses the dialog if the activity is alive. A kind paired with the wrong activity or payload
 * type fails the casts with ClassCastException.
 */
package com.weltelio.server.ctssilver.function.document

import android.view.View
import androidx.fragment.app.FragmentActivity
import tracking.EventTrackerHolder
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity

class DeleteDialogClickListener(
    val activity: FragmentActivity,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val act = activity as JSRepeatDocPreActivity
                val params = payload as HashMap<String, String>
                EventTrackerHolder.get(act)
                    .track("event_file_delete_dialog_cancel", params)
            }

            else -> {
                val act = activity as JSPhoneManagerActivity
                val dialogView = payload as AuthorityDialogView
                EventTrackerHolder.get(view.context)
                    .track("event_clean_cancel_dialog_cancel_click")
                if (SystemInfo.isActivityAlive(act)) {
                    dialogView.dismiss()
                }
            }
        }
    }
}
