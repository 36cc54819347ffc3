package tracking;

import android.content.Context;

import analytics.EventTracker;
import com.zenralix.tdsdk.impl.EventReporter;
import app.core.AppContextHolder;
import keys.ServiceKeys;

/**
 * Holds the one EventTracker of the process; it reports to the analytics SDK through an
 * EventReporter.
 */
public final class EventTrackerHolder {
    private static EventTracker tracker;

    public static synchronized EventTracker get(Context context) {
        if (tracker == null) {
            tracker = new EventTracker();
            tracker.reporter = new EventReporter(context.getApplicationContext());
        }
        return tracker;
    }

    public static EventTracker get(ServiceKeys key) {
        return get(AppContextHolder.context);
    }
}
