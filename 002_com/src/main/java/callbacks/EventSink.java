package callbacks;

import java.util.Map;

/**
 * Receives every ad event the mediation layer reports, by name with its parameters.
 */
public interface EventSink {
    void onEvent(String name, Map<String, Object> params);
}
