/*
 * Turns JSON events into a map and passes it with the event name to the app's event tracker.
 */
package com.jalritec.module_base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.EventTracker;
import events.JsonEventSink;
import tracking.EventTrackerHolder;

import java.util.HashMap;

import org.json.JSONObject;

public final class JsonEventCallback implements JsonEventSink {
    public final BaseApp app;

    public JsonEventCallback(BaseApp app) {
        this.app = app;
    }

    @Override
    public final void onEvent(@NonNull String str, @Nullable JSONObject jSONObject) {
        HashMap hashMap = new HashMap();
        // If conversion throws, the error is dropped and the event is still tracked with an empty
        // map.
        try {
            hashMap.putAll(JsonUtils.toMap(jSONObject));
        } catch (Exception unused) {
        }
        EventTrackerHolder.get(this.app).track(str, hashMap);
    }
}
