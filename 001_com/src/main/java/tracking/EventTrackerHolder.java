package tracking;

import android.content.Context;

import analytics.EventTracker;
import app.core.AppContextHolder;
import keys.ServiceKeys;

/**
 * Holds the one EventTracker of the process.
 */
public final class EventTrackerHolder {
    private static EventTracker tracker;

    public static synchronized EventTracker get(Context context) {
        if (tracker == null) {
            tracker = new EventTracker();
        }
        return tracker;
    }

    public static EventTracker get(ServiceKeys key) {
        return get(AppContextHolder.context);
    }
}
