// Stand-in for the Mintegral ad SDK's switches.
package com.mbridge.msdk;

public final class MBridgeConstans {
    public static boolean DEBUG;

    private MBridgeConstans() {
    }
}
