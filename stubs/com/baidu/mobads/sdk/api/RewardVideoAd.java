// Stand-in for the Baidu ad SDK's reward video ad: each load ends in the listener's onAdFailed (no fill), posted on
// the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RewardVideoAd {
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String appSid;
    private int bidFloor;
    private int downloadAppConfirmPolicy;
    private boolean useRewardCountdown;
    private boolean showDialogOnSkip;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        downloadAppConfirmPolicy = policy;
    }

    public void setUseRewardCountdown(boolean use) {
        useRewardCountdown = use;
    }

    public void setShowDialogOnSkip(boolean show) {
        showDialogOnSkip = show;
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

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String error);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean valid);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
