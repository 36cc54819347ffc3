// Stand-in for the GDT ad SDK entry point: it keeps the app id; no buyer id exists since the stand-in serves no ads.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        MANAGER.appId = appId;
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        private volatile String appId;

        Manager() {
        }

        /** The stand-in takes part in no auction, so it has no buyer id. */
        public String getBuyerId() {
            return "";
        }
    }
}
