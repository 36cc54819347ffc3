/*
 * Handles the confirm button of the storage permission dialog. It records the confirm event, then
 * either opens the app's permission settings or asks for WRITE_EXTERNAL_STORAGE through the
 * fragment, and then dismisses the dialog. Both type branches run the same steps, so type does not
 * change behaviour. Because the request goes through fragment.requestPermissions with the caller's
 * requestCode, the result reaches that fragment's onRequestPermissionsResult.
 */
package app.function.tools

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tracking.EventTrackerHolder
import app.core.GlobalState
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog as PermissionDialog
import com.weltelio.server.ctssilver.function.util.PermissionSettings as PermissionSettings2

/**
 * 存储权限弹窗确认按钮点击处理
 */
class PermissionClickListener(
    private val fragment: Fragment,
    private val hasPermission: Boolean,
    private val activity: FragmentActivity,
    private val requestCode: Int,
    private val dialog: PermissionDialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val eventTracker = EventTrackerHolder.get(
                    GlobalState.app
                )
                eventTracker.track("authority_dialog_confirm")
                // hasPermission comes from the caller. When true, another request would not bring
                // up the system prompt, so the settings screen is opened instead.
                if (hasPermission) {
                    PermissionSettings2.openAppPermissionSettings(activity)
                } else {
                    fragment.requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ),
                        requestCode,
                    )
                    // Saving has_sd_requested after the first request is what later lets the
                    // caller's check choose the settings route.
                    val preferences = GlobalState.app
                        .getSharedPreferences("permissions", Context.MODE_PRIVATE)
                    if (!preferences.getBoolean("has_sd_requested", false)) {
                        preferences.edit().putBoolean("has_sd_requested", true).apply()
                    }
                }
                // The dialog is dismissed on either route, so it does not wait for the permission
                // outcome.
                dialog.dismiss()
            }
            else -> {
                val eventTracker = EventTrackerHolder.get(
                    GlobalState.app
                )
                eventTracker.track("authority_dialog_confirm")
                if (hasPermission) {
                    PermissionSettings2.openAppPermissionSettings(activity)
                } else {
                    fragment.requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ),
                        requestCode,
                    )
                    val preferences = GlobalState.app
                        .getSharedPreferences("permissions", Context.MODE_PRIVATE)
                    if (!preferences.getBoolean("has_sd_requested", false)) {
                        preferences.edit().putBoolean("has_sd_requested", true).apply()
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
