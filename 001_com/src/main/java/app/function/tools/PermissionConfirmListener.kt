/*
 * Handles the confirm button of the location dialog built by LocationActionListener. It records an
 * "authority_dialog_confirm" event, then either opens the app's permission settings or has the
 * fragment request ACCESS_FINE_LOCATION. The dialog is dismissed in both cases.
 */
package app.function.tools

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.GlobalState
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.util.PermissionSettings as PermissionSettings2

class PermissionConfirmListener(
    private val fragment: FileCategoryFragment,
    private val showRationale: Boolean,
    private val activity: FragmentActivity,
    private val dialog: UpgradeDialog
) : View.OnClickListener {
    /**
     * The permission result is delivered to the fragment with this request code.
     */
    private val requestCode = 4

    override fun onClick(v: View) {
        val application = GlobalState.app
        EventTrackerHolder.get(application).track("authority_dialog_confirm")

        if (showRationale) {
            // The system no longer shows the prompt, so send the user to the app's settings
            PermissionSettings2.openAppPermissionSettings(activity)
        } else {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                requestCode
            )

            // Marks that a request has been made, so a later denial with no rationale is read by
            // LocationActionListener as permanent and sent to settings. Once the flag is true, no
            // further write happens.
            val permPrefs = GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
            if (!permPrefs.getBoolean("has_loc_requested", false)) {
                permPrefs.edit().putBoolean("has_loc_requested", true).apply()
            }
        }
        dialog.dismiss()
    }
}
