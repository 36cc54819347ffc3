package analytics;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import eventreport.ReportListener;

/**
 * The app's event tracker. A tracked event is dropped when its name is on the black list;
 * otherwise it goes to the app's listener, which reports it back through reportEvent, or straight
 * to reportEvent when no listener is set. Reported events go to the event reporter.
 */
public class EventTracker {
    /** The app's listener of tracked events. */
    public volatile ReportListener listener;
    /** The event reporter that reported events are handed to. */
    public volatile ReportListener reporter;
    private volatile Set<String> blackList = Collections.emptySet();

    public void track(String name) {
        track(name, new HashMap<String, Object>());
    }

    public void track(String name, String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        track(name, params);
    }

    public void track(String name, Map<String, ?> params) {
        if (blackList.contains(name)) {
            return;
        }
        HashMap<String, Object> map = params == null ? new HashMap<>() : new HashMap<>(params);
        ReportListener listener = this.listener;
        if (listener != null) {
            listener.reportEvent(name, map);
        } else {
            reportEvent(name, map);
        }
    }

    public void reportEvent(String name, Map<String, Object> params) {
        ReportListener reporter = this.reporter;
        if (reporter != null) {
            reporter.reportEvent(name, params);
        }
    }

    /**
     * Names of the events to drop; null or empty drops none.
     */
    public void setBlackList(Collection<String> names) {
        blackList = names == null ? Collections.<String>emptySet() : new HashSet<>(names);
    }
}
