package com.weltelio.server.ctssilver.function.opt;

/**
 * The steps of the one-tap optimiser, each with the title its screen shows while it runs.
 */
public enum JsOneOptType {
    GARBAGE_CLEAN("垃圾清理"),
    WIFI_CHANNEL("WiFi信道优化");

    private final String title;

    JsOneOptType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
