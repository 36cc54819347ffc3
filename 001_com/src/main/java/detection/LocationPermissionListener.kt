/*
 * Handles the confirm button of a location permission dialog. It logs a tracking event, then
 * either opens the app's settings screen or asks for fine location. On the first ask it also
 * records in the "permissions" preferences that the request was made. The dialog is dismissed on
 * both paths.
 */
package detection

import android.Manifest
import android.content.Context
import android.view.View
import app.core.GlobalState
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog as PermissionDialog
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckResultActivity
import com.weltelio.server.ctssilver.function.util.PermissionSettings as PermissionUtils

class LocationPermissionListener(
    private val activity: JSMobileCheckResultActivity,
    private val hasShownBefore: Boolean,
    private val permissionDialog: PermissionDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        EventTrackerHolder.get(GlobalState.app)
            .track("authority_dialog_confirm")

        // If the dialog was shown before, the system prompt is skipped and the user is sent to the
        // settings screen.
        if (hasShownBefore) {
            PermissionUtils.openAppPermissionSettings(activity)
        } else {
            // Request code 100 identifies this result, apart from the storage listener's 101.
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 100)
            val prefs = GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
            // The flag is only ever set to true, so it is written once and later clicks skip the
            // write.
            if (!prefs.getBoolean("has_loc_requested", false)) {
                prefs.edit()
                    .putBoolean("has_loc_requested", true)
                    .apply()
            }
        }
        permissionDialog.dismiss()
    }
}
