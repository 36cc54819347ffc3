// Stand-in for the Baidu ad SDK's splash ad: each load ends in the listener's onAdFailed (no fill), posted on the
// main looper; nothing is ever shown.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class SplashAd {
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashAdListener listener;
    private String appSid;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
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

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show(ViewGroup container) {
    }

    public interface SplashAdListener {
        void onADLoaded();

        void onAdFailed(String reason);

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();
    }
}
