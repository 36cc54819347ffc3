/*
 * Click handler for a permission dialog on the accelerate screen. It first flags the activity to
 * recheck permissions. It then either opens the app's permission settings or asks for fine
 * location directly, both with request code 99, and finally dismisses the dialog.
 */
package app.accelerate

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity
import com.weltelio.server.ctssilver.function.dialog.BaseDialog
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.util.PermissionSettings as PermissionSettings2

class PermissionClickListener(private val activity: Js1AccelerateActivity, private val isToOpenAppInfo: Boolean, private val dialog: BaseDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.needsPermissionRecheck = true
        if (isToOpenAppInfo) {
            PermissionSettings2.openAppPermissionSettingsForResult(activity, 99)
        } else {
            activity.requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 99)
            // Records in the "permissions" preferences that location has been asked for at least
            // once; this code only ever sets the flag to true and never resets it.
            val sp: SharedPreferences = AppContextHolder.context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
            val hasLocRequested: Boolean = sp.getBoolean("has_loc_requested", false)
            if (!hasLocRequested) {
                sp.edit().putBoolean("has_loc_requested", true).apply()
            }
        }
        (dialog as UpgradeDialog).dismiss()
    }

}
