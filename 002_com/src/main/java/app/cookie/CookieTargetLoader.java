/*
 * Reads the configured target cookie name from CookieState's preferences and, when the name is
 * non-empty, replaces CookieState.target with a new CookieTarget. Exceptions are logged, not
 * thrown.
 */
package app.cookie;

import android.content.SharedPreferences;
import android.text.TextUtils;

import anet.channel.util.ALog;

/**
 * 加载SharedPreferences中配置的目标Cookie
 */
public final class CookieTargetLoader implements Runnable{


    @Override
    public final void run() {
        try {
            SharedPreferences preferences = CookieState.preferences;
            if(!TextUtils.isEmpty(preferences == null ? null : preferences.getString("networksdk_target_cookie_name", null)))
            {
                // Reads the preferences field again instead of reusing the value that was just
                // checked.
                SharedPreferences current = CookieState.preferences;
                CookieState.target=new CookieState.CookieTarget(current == null ? null : current.getString("networksdk_target_cookie_name", null));
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "", null, e);
        }
    }
}
