/*
 * Holds the DPVideoSingleCardAds it was created for in a final field and overrides no listener
 * methods.
 */
package com.zenralix.uniads.dp;

import com.bytedance.sdk.dp.IDPVideoSingleCardListener;

public final class DPVideoSingleCardListener extends IDPVideoSingleCardListener {
    public final DPVideoSingleCardAds owner;

    public DPVideoSingleCardListener(DPVideoSingleCardAds owner) {
        this.owner = owner;
    }
}
