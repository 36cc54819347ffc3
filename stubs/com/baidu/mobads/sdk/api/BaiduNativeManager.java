// Stand-in for the Baidu ad SDK's native ad loader: each load ends in the listener's onNoAd (no fill), posted on the
// main looper. Bidding tokens are empty since the stand-in takes part in no auction.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class BaiduNativeManager {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;

    private final String adPlaceId;
    private String appSid;
    private int bidFloor;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    private static void noFill(FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAd(NO_FILL, "no fill: ad SDK stand-in serves no ads"));
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        noFill(listener);
    }

    public void loadPortraitVideoAd(RequestParameters parameters, PortraitVideoAdListener listener) {
        noFill(listener);
    }

    public void loadBidAdForFeed(String adm, FeedAdListener listener) {
        noFill(listener);
    }

    public void loadBidAdForPortraitVideo(String adm, PortraitVideoAdListener listener) {
        noFill(listener);
    }

    public String getFeedBiddingToken(RequestParameters parameters) {
        return "";
    }

    public String getPortraitVideoBiddingToken(RequestParameters parameters) {
        return "";
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface PortraitVideoAdListener extends FeedAdListener {
        void onAdClick();
    }
}
