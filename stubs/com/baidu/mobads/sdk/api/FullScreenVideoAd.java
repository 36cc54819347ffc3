// Stand-in for the Baidu ad SDK's full-screen video ad: each load ends in the listener's onAdFailed (no fill),
// posted on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FullScreenVideoAd {
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private String appSid;
    private int bidFloor;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdFailed("no fill: ad SDK stand-in serves no ads"));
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
    public void show() {
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String error);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
