// Stand-in for the ThinkingData analytics SDK: it checks each event and hands it to its consumer, and sends nothing
// anywhere itself.
package cn.thinkingdata.tga.javasdk;

import cn.thinkingdata.tga.javasdk.exception.InvalidArgumentException;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ThinkingDataAnalytics {
    private final u6674 consumer;

    public ThinkingDataAnalytics(u6674 consumer) {
        this.consumer = consumer;
    }

    /** Tracks one event given as its property map (the app calls it under this name). */
    public void 雨(Map<String, Object> properties) throws InvalidArgumentException {
        if (properties == null) {
            throw new InvalidArgumentException("The event properties are null");
        }
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (entry.getKey() == null || entry.getKey().isEmpty()) {
                throw new InvalidArgumentException("A property name is empty");
            }
            Object value = entry.getValue();
            if (value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean
                    || value instanceof Date || value instanceof Collection || value instanceof Map
                    || value.getClass().isArray())) {
                throw new InvalidArgumentException("Property " + entry.getKey() + " has an unsupported type: "
                        + value.getClass().getName());
            }
        }
        consumer.add(new HashMap<>(properties));
    }
}
