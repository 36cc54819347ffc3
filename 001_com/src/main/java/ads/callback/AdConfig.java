package ads.callback;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.GlobalState;
import app.prefs.PrefsManager;
import app.prefs.PreferenceStore;
import app.prefs.PreferenceStore.Interval;
import app.selmerel.IntervalValidator;

@StabilityInferred(
        parameters = 0
)
public final class AdConfig {

    /**
     * Returns true only when the placement's store has key_enable set and its key_interval is
     * either absent or passes its own validity check.
     */
    public static final boolean isAdEnabled(String placement) {
        boolean ret = false;

        PreferenceStore store = PrefsManager.getInstance(GlobalState.app).getStore(placement);
        boolean enable = store.getBoolean("key_enable", false);
        Interval interval = store.get("key_interval");
        if (enable) {
            ret = interval == null || ((IntervalValidator) interval).isValid();
        }
        return ret;
    }
}
