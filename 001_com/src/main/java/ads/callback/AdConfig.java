/*
 * Decides whether an ad placement may show. The placement's key_enable flag must be true, and then
 * either no key_interval record exists or that record reports it has expired.
 */
package ads.callback;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.GlobalState;
import prefs.PrefsManager;
import prefs.PreferenceStore;
import prefs.PreferenceStore.ExpiryInfo;
import app.selmerel.TimeIntervalHolder;

@StabilityInferred(
        parameters = 0
)
public final class AdConfig {

    public static final boolean isAdEnabled(String placement) {
        boolean ret = false;

        PreferenceStore store = PrefsManager.get(GlobalState.app).getEditor(placement);
        boolean enable = store.getBoolean("key_enable", false);
        ExpiryInfo interval = store.getInfo("key_interval");
        if (enable) {
            // Example: enabled with no stored interval gives true; enabled with an unexpired
            // interval gives false.
            ret = interval == null || ((TimeIntervalHolder) interval).isExpired();
        }
        return ret;
    }
}
