/*
 * Handles the confirm button of a storage-permission dialog. It logs a tracking event, then either
 * opens the app's permission settings or asks for external storage write access and records in
 * shared preferences that the request was made. The dialog is dismissed on both paths.
 */
package app.result

import android.Manifest
import android.content.Context
import android.view.View
import app.core.GlobalState
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import com.weltelio.server.ctssilver.function.util.PermissionSettings as PermissionSettings2

class StoragePermissionClickListener(
    val activity: JSSingleResultActivity,
    val goSettings: Boolean,
    val requestCode: Int,
    val dialog: UpgradeDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTrackerHolder.get(GlobalState.app)
            .track("authority_dialog_confirm")

        if (goSettings) {
            PermissionSettings2.openAppPermissionSettingsForResult(activity, requestCode)
        } else {
            // The system answer comes back to the activity under this same requestCode.
            activity.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
            val sp =
                GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
            // The flag only ever moves from false to true, so it is written once; apply() saves it
            // asynchronously.
            if (!sp.getBoolean("has_sd_requested", false)) {
                sp.edit().putBoolean("has_sd_requested", true).apply()
            }
        }

        dialog.dismiss()
    }
}
