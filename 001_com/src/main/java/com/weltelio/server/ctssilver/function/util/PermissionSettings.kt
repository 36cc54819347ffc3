/*
 * Opens a permission screen for this app, choosing between a vendor security-center permission
 * editor and the system app-details settings page by the version from
 * MiuiUtils.getMiuiVersionName(). Both entry points make the same choice: one starts the screen
 * plainly, and the other passes a request code when it has an Activity. Two helpers record, once
 * each, in the "permissions" preferences that storage or location permission has been asked for.
 */
package com.weltelio.server.ctssilver.function.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import app.core.AppContextHolder
import app.miui.util.MiuiUtils

object PermissionSettings {
    @JvmStatic
    fun openAppPermissionSettings(context: Context) {
        val miuiVersionName = MiuiUtils.getMiuiVersionName()
        val intent = Intent()
        val packageName: String = context.packageName
        // An empty version name goes straight to the system settings page.
        if (!TextUtils.isEmpty(miuiVersionName)) {
            try {
                // The first character is dropped before parsing, so "V10" gives 10; a name that
                // does not parse throws, is caught, and falls through to the system page.
                val versionCode: Int = Integer.valueOf(miuiVersionName.substring(1)) as Int
                if (versionCode == 8 || versionCode == 9 || versionCode == 10) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    // Starting inside the try means a missing vendor activity is caught too, and
                    // control falls to the system page instead of failing.
                    context.startActivity(intent)
                    return
                }
                // Versions outside 6 to 10 leave this block without starting anything and reach
                // the fallback below.
                if (versionCode == 6 || versionCode == 7) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    context.startActivity(intent)
                    return
                }
            } catch (ignore: Throwable) {

            }
        }
        val intent2 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent2.data = Uri.fromParts("package", packageName, null as String?)
        // Assigning flags replaces any earlier ones; NEW_TASK is then added only for non-Activity
        // contexts, which have no task of their own to start into.
        intent2.flags = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        if (context !is Activity) intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This start sits outside any try, so its failure reaches the caller.
        context.startActivity(intent2)
    }

    @JvmStatic
    fun openAppPermissionSettingsForResult(context: Context, requestCode: Int) {
        val miuiVersionName = MiuiUtils.getMiuiVersionName()
        val intent = Intent()
        val packageName: String = context.packageName
        if (!TextUtils.isEmpty(miuiVersionName)) {
            try {
                val versionCode: Int = Integer.valueOf(miuiVersionName.substring(1)) as Int
                if (versionCode == 8 || versionCode == 9 || versionCode == 10) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    // Only an Activity gets requestCode back through onActivityResult; other
                    // contexts start the screen with no result.
                    if (context is Activity) {
                        context.startActivityForResult(intent, requestCode)
                    } else {
                        context.startActivity(intent)
                    }
                    return
                }
                if (versionCode == 6 || versionCode == 7) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    if (context is Activity) {
                        context.startActivityForResult(intent, requestCode)
                    } else {
                        context.startActivity(intent)
                    }
                    return
                }
            } catch (ignore: Throwable) {
            }
        }
        val intent2 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent2.data = Uri.fromParts("package", packageName, null as String?)
        intent2.flags = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        if (context is Activity) {
            context.startActivityForResult(intent2, requestCode)
        } else {
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent2)
        }
    }

    @JvmStatic
    fun markSdPermissionRequested() {
        val sp: SharedPreferences =
            AppContextHolder.context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        // Reading first skips the write when the flag is already true; apply stores
        // asynchronously, and nothing here clears the flag.
        if (!sp.getBoolean("has_sd_requested", false)) {
            sp.edit().putBoolean("has_sd_requested", true).apply()
        }
    }

    @JvmStatic
    fun markLocationPermissionRequested() {
        val sp: SharedPreferences =
            AppContextHolder.context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        // Same once-only marker as above, under its own key in the same "permissions" file.
        if (!sp.getBoolean("has_loc_requested", false)) {
            sp.edit().putBoolean("has_loc_requested", true).apply()
        }
    }
}
