/*
 * Holds the video-card ad it was created for, as an SDK video-card listener that overrides no
 * callbacks.
 */
package com.zenralix.uniads.dp;

import com.bytedance.sdk.dp.IDPVideoCardListener;

public final class DPVideoCardListener extends IDPVideoCardListener {
    public final DPVideoCardAdsImpl ads;

    public DPVideoCardListener(DPVideoCardAdsImpl ads) {
        this.ads = ads;
    }
}
