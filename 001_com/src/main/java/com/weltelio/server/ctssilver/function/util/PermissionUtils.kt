/*
 * Decides whether the device matches an entry in EnvChecks' package, model, product-name or
 * hardware lists, and uses that answer to drop the phone-state permission from a runtime
 * permission request. The lists are checked in that order, and the first hit returns true.
 */
package com.weltelio.server.ctssilver.function.util

import android.Manifest
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import app.core.AppContextHolder
import app.policy.EnvChecks
import java.util.Locale

class PermissionUtils {

    companion object {
        private fun requestPermissions(
            permissionList: ArrayList<String>,
            activity: Activity,
            requestCode: Int
        ) {
            // The caller's own list is changed, so READ_PHONE_STATE is also missing from it after
            // the call.
            if (isCustomRom()) {
                permissionList.remove(Manifest.permission.READ_PHONE_STATE)
            }
            // Results arrive in the activity's onRequestPermissionsResult under requestCode.
            activity.requestPermissions(permissionList.toTypedArray(), requestCode)
        }

        fun isCustomRom(): Boolean {
            val context = AppContextHolder.context
            for (item in EnvChecks.romPackages) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed; the catch moves on to the next name, so only an installed package
                    // returns true.
                    val pkgInfo = context.packageManager.getPackageInfo(item, 0)
                    if (pkgInfo != null) {
                        return true
                    }
                } catch (ignore: Throwable) {
                }
            }

            EnvChecks.getSystemProperty("ro.product.brand", Build.BRAND)
            for (item in EnvChecks.romModels) {
                try {
                    // Both sides are lowercased, so "ABC" and "abc" match; the system property is
                    // read again for every list entry, with the Build value as its fallback.
                    if (TextUtils.equals(
                            EnvChecks.getSystemProperty("ro.product.model", Build.MODEL)
                                .lowercase(Locale.getDefault()), item.lowercase(Locale.getDefault())
                        )
                    ) {
                        return true
                    }
                } catch (ignore: Throwable) {
                }
            }

            for (item in EnvChecks.romProductNames) {
                try {
                    if (TextUtils.equals(
                            EnvChecks.getSystemProperty("ro.product.name", Build.PRODUCT)
                                .lowercase(Locale.getDefault()), item.lowercase(Locale.getDefault())
                        )
                    ) {
                        return true
                    }
                } catch (ignore: Throwable) {
                }
            }

            for (item in EnvChecks.romHardwareNames) {
                try {
                    if (TextUtils.equals(
                            EnvChecks.getSystemProperty("ro.hardware", Build.HARDWARE)
                                .lowercase(Locale.getDefault()), item.lowercase(Locale.getDefault())
                        )
                    ) {
                        return true
                    }
                } catch (ignore: Throwable) {
                }
            }

            // Reached only when no entry in any list matched.
            return false
        }
    }
}
