// Stand-in for the Baidu ad SDK's interstitial ad: each load ends in the listener's onNoAd (no fill), posted on the
// main looper.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private String appSid;
    private int bidFloor;
    private boolean dialogFrame;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public void load() {
        final ExpressInterstitialListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> l.onNoAd(BaiduNativeManager.NO_FILL, "no fill: ad SDK stand-in serves no ads"));
        }
    }

    public void loadBiddingAd(String adm) {
        load();
    }

    /** The stand-in takes part in no auction: an empty token. */
    public String getBiddingToken() {
        return "";
    }

    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
