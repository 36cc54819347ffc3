// Stand-in for the GDT ad SDK's version info (the version the GDT provider is written for; no plugin is loaded).
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.440.1310";
    }

    public static int getPluginVersion() {
        return 0;
    }
}
