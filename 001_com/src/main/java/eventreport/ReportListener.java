package eventreport;

import java.util.Map;

/**
 * Receives reported events: an event name and its parameters.
 */
public interface ReportListener {
    void reportEvent(String key, Map<String, Object> map);
}
