/*
 * Receives the MTG SDK init success and failure callbacks and does nothing on either.
 */
package com.zenralix.uniads.mtg;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class MtgSdkInitListener implements SDKInitStatusListener {
    @Override
    public void onInitSuccess() {
    }

    @Override
    public void onInitFail(String error) {
    }
}
