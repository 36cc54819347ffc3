// Stand-in for the Mintegral ad SDK's version adapter that the Mintegral provider checks.
package com.zenralix.uniads;

public final class MtgAdapter {
    private MtgAdapter() {
    }

    public static String getVersion() {
        return "MAL_15.8.02";
    }
}
