package events;

import org.json.JSONObject;

/**
 * Receives events whose parameters come as a JSON object.
 */
public interface JsonEventSink {
    void onEvent(String name, JSONObject params);
}
