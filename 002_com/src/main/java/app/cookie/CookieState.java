package app.cookie;

import android.content.SharedPreferences;

/**
 * The network SDK's cookie settings: the preferences they are stored in and the cookie to target.
 */
public final class CookieState {

    public static volatile SharedPreferences preferences;

    public static volatile CookieTarget target;

    /**
     * Names the cookie to look for.
     */
    public static final class CookieTarget {
        public final String name;

        public CookieTarget(String name) {
            this.name = name;
        }
    }
}
