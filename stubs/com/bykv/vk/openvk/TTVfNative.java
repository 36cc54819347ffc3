// Stand-in for the OpenVK (TT flavour) ad loader: every request ends in its listener's onError (no fill), posted on the main looper.
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;

public final class TTVfNative {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;

    TTVfNative() {
    }

    private static void noFill(VfListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(NO_FILL, "no fill: ad SDK stand-in serves no ads"));
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener) {
        noFill(listener);
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeout) {
        noFill(listener);
    }

    public void loadNativeVn(VfSlot slot, NtVfListener listener) {
        noFill(listener);
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        noFill(listener);
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        noFill(listener);
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        noFill(listener);
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        noFill(listener);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        noFill(listener);
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        noFill(listener);
    }

    /** No caller writes a callback, so the error callback is a default. */
    public interface VfListener {
        default void onError(int code, String message) {
        }
    }

    public interface SphVfListener extends VfListener {
    }

    public interface NtVfListener extends VfListener {
    }

    public interface RdVideoVfListener extends VfListener {
    }

    public interface FullScreenVideoAdListener extends VfListener {
    }

    public interface NtExpressVfListener extends VfListener {
    }
}
