/*
 * Enumerates the two Wi-Fi bands. Each constant pairs a display label with one channel-plan
 * instance, which is built once when the enum initializes and then shared. ghz5Xf and toggleXf let
 * callers test the band and flip between the two.
 */
package com.weltelio.server.ctssilver.function.wifi.channel2;

public enum JsWiFiBand {
    GHZ2_Js("2.4 GHz", new WiFi2GhzChannels()),
    GHZ5_Js("5 GHz", new WiFi5GhzChannels());

    public static final Companion Companion = new Companion();
    private final String textResource;
    private final WiFiChannelPlan wiFiChannels;

    JsWiFiBand(String textResource, WiFiChannelPlan wiFiChannels) {
        this.textResource = textResource;
        this.wiFiChannels = wiFiChannels;
    }

    public final String getTextResource() {
        return this.textResource;
    }

    public final WiFiChannelPlan getWiFiChannels() {
        return this.wiFiChannels;
    }

    public final boolean ghz5Xf() {
        return GHZ5_Js == this;
    }

    /**
     * With only two constants, anything other than 5 GHz is 2.4 GHz, so the toggle maps each band
     * to the other.
     */
    public final JsWiFiBand toggleXf() {
        return ghz5Xf() ? GHZ2_Js : GHZ5_Js;
    }

    public static final class Companion {
    }
}
