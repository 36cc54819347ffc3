/*
 * Reacts to a LiveData that asks for storage permission on JsOneOptActivity. When the value is
 * true, it either shows a rationale dialog, if an earlier request was denied and the system will
 * not prompt again, or requests WRITE_EXTERNAL_STORAGE with code 101 and saves has_sd_requested.
 * In both cases it then sets wifiPermissionLiveData to false.
 */
package app.oneopt

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity
import com.weltelio.server.ctssilver.function.opt.PermissionRationaleListener

class StoragePermissionObserver(val activity: JsOneOptActivity) : Observer<Boolean> {
    override fun onChanged(o: Boolean?) {
        // null and false are ignored.
        if (o == true) {
            val shouldShowDialog =
                (ContextCompat.checkSelfPermission(AppContextHolder.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && AppContextHolder.context.getSharedPreferences(
                    "permissions",
                    Context.MODE_PRIVATE
                ).getBoolean("has_sd_requested", false)

            if (shouldShowDialog) {
                activity.showDialog(
                    activity.getResources().getString(R.string.storage_permission_short),
                    PermissionRationaleListener(activity)
                )
            } else {
                // Also reached when storage is already granted, since shouldShowDialog needs the
                // permission to be missing.
                activity.requestPermissions(
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    101
                )

                val preferences = AppContextHolder.context
                    .getSharedPreferences("permissions", Context.MODE_PRIVATE)
                if (!preferences.getBoolean("has_sd_requested", false)) {
                    preferences.edit().putBoolean("has_sd_requested", true).apply()
                }
            }

            // Runs after either branch, only for a true value; setValue has to be called on the
            // main thread.
            activity.viewModel.wifiPermissionLiveData.setValue(false)
        }
    }
}
