// Stand-in for the Sigmob ad SDK's start options.
package com.sigmob.windad;

public final class WindAdOptions {
    private final String appId;
    private final String appKey;
    private final boolean usePersonalizedAdvertising;

    public WindAdOptions(String appId, String appKey, boolean usePersonalizedAdvertising) {
        this.appId = appId;
        this.appKey = appKey;
        this.usePersonalizedAdvertising = usePersonalizedAdvertising;
    }
}
