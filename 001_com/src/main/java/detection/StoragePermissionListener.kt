/*
 * Handles the confirm button of a storage permission dialog. It logs a tracking event, then either
 * opens the app's permission settings or asks for write access to external storage, recording the
 * first ask under "has_sd_requested". The dialog is then dismissed on both paths.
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

class StoragePermissionListener(
    private val activity: JSMobileCheckResultActivity,
    private val hasShownBefore: Boolean,
    private val permissionDialog: PermissionDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        EventTrackerHolder.get(GlobalState.app)
            .track("authority_dialog_confirm")
        if (hasShownBefore) {
            PermissionUtils.openAppPermissionSettings(activity)
        } else {
            // Request code 101 lets the result callback tell this request apart from location's
            // 100.
            activity.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                101
            )
            val prefs = GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
            // The flag only ever moves to true, so it is written once.
            if (!prefs.getBoolean("has_sd_requested", false)) {
                prefs.edit()
                    .putBoolean("has_sd_requested", true)
                    .apply()
            }
        }
        permissionDialog.dismiss()
    }
}
