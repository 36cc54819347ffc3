// Stand-in for the Mintegral ad SDK's init listener that apps implement.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
