package com.zenralix.tdsdk.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import eventreport.ReportListener;

/**
 * Event trackers of the analytics SDK.
 */
public final class Tracker {

    /**
     * Turns each reported event into an analytics event: its name, time and properties (the
     * tracker's own ones merged with the event's), then tracks it.
     */
    public abstract static class TrackerBase implements ReportListener {

        public abstract Map<String, Object> buildProperties(Map<String, Object> map);

        public abstract boolean track(Map<String, Object> map);

        @Override
        public void reportEvent(String key, Map<String, Object> map) {
            Map<String, Object> event = new HashMap<>();
            event.put("#type", "track");
            event.put("#event_name", key);
            event.put("#time", new Date());
            event.put("properties", buildProperties(map == null ? new HashMap<String, Object>() : map));
            track(event);
        }
    }
}
