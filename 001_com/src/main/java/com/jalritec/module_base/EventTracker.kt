/*
 * Receives tracked events, converts their values to a JSON-compatible form and passes them to the
 * shared tracker holder. Ad-show events from a fixed set of page names, or from names with one of
 * three prefixes, also trigger key event "6" through ReportKeyEventUtils before forwarding.
 */
package com.jalritec.module_base

import android.text.TextUtils
import android.util.Log
import com.jalritec.module_base.utils.ReportKeyEventUtils
import eventreport.ReportListener
import tracking.EventTrackerHolder
import org.json.JSONObject

class EventTracker : ReportListener {
    override fun reportEvent(key: String, map: Map<String, Any>) {
        // Events with a null or empty key are dropped without logging or forwarding.
        if (TextUtils.isEmpty(key)) {
            return
        }
        val newMap = HashMap<String, Any>()
        for ((key1, value1) in map) {
            // JSONObject.wrap returns null for values it cannot convert, so those fall back to
            // their string form and newMap never holds a null value.
            newMap[key1] = JSONObject.wrap(value1) ?: value1.toString()
        }
        Log.d("App-Sec", "event key : $key value : ${map.toString()}")
        if (TextUtils.equals("event_ad_show", key)) {
            // A missing page_name becomes the string "null", which passes the emptiness check but
            // matches no name below.
            val pageName = map["page_name"].toString()
            if (!TextUtils.isEmpty(pageName)) {
                if (pageName == "uninstall_clean_native_express" ||
                    pageName == "wifi_boost_native_express" ||
                    pageName == "home_key" ||
                    pageName == "app_locker_unlock_standalone" ||
                    pageName == "app_locker_native_express" ||
                    pageName == "auto_opt2_native_express" ||
                    pageName == "auto_opt_native_express" ||
                    pageName == "fast_charge_lock_standalone" ||
                    pageName == "install_clean_native_express" ||
                    pageName == "tab3_content" ||
                    pageName == "tab2_content" ||
                    pageName == "lock_screen_content" ||
                    pageName == "lock_screen_carousel" ||
                    pageName == "tab2_top" ||
                    pageName == "ext_interval" ||
                    pageName.startsWith("ext_full_screen_video_") ||
                    pageName.startsWith("ext_splash_") ||
                    pageName.startsWith("ext_interstitial_")) {
                    
                    ReportKeyEventUtils.reportKeyEvent(6.toString(), BaseApp.getAppContext())
                }
            }
        }
        EventTrackerHolder.get(BaseApp.getAppContext()).reportEvent(key, newMap)
    }
    
    
}
