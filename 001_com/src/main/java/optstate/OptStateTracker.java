package optstate;

import com.weltelio.server.ctssilver.common.utils.CommonPrefs;

/**
 * Tells the home screen that a one-tap optimisation has run: its speed-clean entry
 * (SpeedCleanFunc, which reads "speed_clean_time") waits again from now.
 */
public final class OptStateTracker {
    private OptStateTracker() {
    }

    public static void onOptimizeFinished() {
        CommonPrefs.PrefsAccessor.saveLong("speed_clean_time", System.currentTimeMillis());
    }
}
