package app.miui.util

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * MIUI version lookup for the permission-settings pages, and the transparent status bar the
 * full-screen pages draw under.
 */
object MiuiUtils {
    /** "V10" and the like on MIUI, "" elsewhere. */
    fun getMiuiVersionName(): String {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            (c.getMethod("get", String::class.java, String::class.java).invoke(null, "ro.miui.ui.version.name", "") as String?) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window ?: return
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
