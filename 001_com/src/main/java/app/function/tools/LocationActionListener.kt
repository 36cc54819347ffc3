/*
 * Handles clicks on tool entries in FileCategoryFragment. Type 0 calls checkAndOpen("gc", 1), and
 * any other type needs fine location. If the permission is granted, it opens the "wifi_opt" tool.
 * If not, it records a tracker event and, while the host activity is alive, shows an
 * UpgradeDialog. The dialog's action either requests the permission or opens app settings, chosen
 * from the system rationale flag and the stored "has_loc_requested" preference.
 */
package app.function.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.core.GlobalState
import tracking.EventTrackerHolder
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog

class LocationActionListener(private val fragment: FileCategoryFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.checkAndOpen("gc", 1)
            else -> {
                // The permission check uses the application context held by GlobalState.
                val appContext = GlobalState.app
                val hasLocPermission = ContextCompat.checkSelfPermission(
                    appContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                if (!hasLocPermission) {
                    val eventTracker = EventTrackerHolder.get(fragment.context)
                    eventTracker.track("")

                    val safeActivity = fragment.activity

                    // The activity can be null or no longer alive; in that case no dialog appears
                    // and the click only records the event.
                    if (SystemInfo.isActivityAlive(safeActivity) && safeActivity != null) {
                        val upgradeDialog = UpgradeDialog(safeActivity).apply {
                            setContent(fragment.getString(2114846793))
                            // True once the permission was requested before and the system won't prompt again
                            var showRationale = false
                            // The rationale flag is also false before any request is made. So the
                            // stored flag tells a first request apart from a permanent denial.
                            // Example: on the first tap the flag is false, so the action requests
                            // the permission; after a permanent denial it is true, so the action
                            // opens settings.
                            if (ContextCompat.checkSelfPermission(GlobalState.app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(safeActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {

                                val prefs = GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
                                showRationale = prefs.getBoolean("has_loc_requested", false)
                            }
                            // setActionText gets the same flag that PermissionConfirmListener uses
                            // to choose between settings and a request.
                            setActionText(showRationale)

                            setCloseListener(MobileCheckDialogListener(this, 0))
                            setActionListener(
                                PermissionConfirmListener(
                                    fragment,
                                    showRationale,
                                    safeActivity,
                                    this
                                )
                            )
                            show()
                        }
                    }
                } else {
                    fragment.binding.openTool("wifi_opt", "feature", fragment.context)
                }
            }
        }
    }
}
