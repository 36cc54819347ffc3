/*
 * Passes Baidu CpuAdView status callbacks on to an AdEventHandler, and the listener may be null.
 * An ad click becomes dispatchEvent(null) and an ad impression becomes dispatchShow. Content
 * clicks, content impressions, landing-page status, landing-page exit and load errors are only
 * logged.
 */
package com.zenralix.uniads.baidu;

import android.util.Log;

import com.baidu.mobads.sdk.api.CpuAdView;

import ads.core.AdEventHandler;

import java.util.Map;

public final class BaiduCpuAdListener implements CpuAdView.CpuAdViewInternalStatusListener {
    /**
     * May be null, so each forwarding callback checks it before dispatching.
     */
    public final AdEventHandler listener;

    public BaiduCpuAdListener(AdEventHandler eventHandler) {
        this.listener = eventHandler;
    }

    @Override
    public void onAdClick() {
        Log.d("UniAds", "Baidu CpuAdView onAdClick: ");
        if (this.listener != null) {
            // The click is forwarded with a null event rather than an action map.
            this.listener.dispatchEvent(null);
        }
    }

    @Override
    public void onContentClick() {
        Log.d("UniAds", "Baidu CpuAdView onContentClick: ");
    }

    /**
     * The string argument is only logged and never parsed.
     */
    @Override
    public void onAdImpression(String s) {
        Log.d("UniAds", "Baidu CpuAdView onAdImpression: impressionAdNums " + s);
        if (this.listener != null) {
            this.listener.dispatchShow();
        }
    }

    @Override
    public void onContentImpression(String s) {
        Log.d("UniAds", "Baidu CpuAdView onContentImpression: impressionContentNums = " + s);
    }

    @Override
    public void onLpContentStatus(Map<String, Object> map) {
        // A null map logs nothing at all. Keys that are missing or hold a value of an unexpected
        // type are left out of the message.
        if (map != null) {
            Object type = map.get("type");
            Object contentId = map.get("contentId");
            Object act = map.get("act");
            Object videoDuration = map.get("vduration");
            Object videoProgress = map.get("vprogress");
            Object webContentHeight = map.get("webContentH");
            // The key is looked up exactly as spelled here, and the same spelling is used in the
            // log label.
            Object webScrollY = map.get("webScroolY");
            // Only the type entry lacks a leading comma, so without a type the message starts with
            // a comma.
            StringBuilder builder = new StringBuilder();
            if (type instanceof String) {
                builder.append("type = ").append(type);
            }

            if (contentId instanceof String) {
                builder.append(",contentId = ").append(contentId);
            }

            if (act instanceof String) {
                builder.append(",act =  ").append(act);
            }

            if (videoDuration instanceof Integer) {
                builder.append(",vduration =  ").append(videoDuration);
            }

            if (videoProgress instanceof Integer) {
                builder.append(",vprogress = ").append(videoProgress);
            }

            if (webContentHeight instanceof Integer) {
                builder.append(", webContentH = ").append(webContentHeight);
            }

            if (webScrollY instanceof Integer) {
                builder.append(",webScroolY = ").append(webScrollY);
            }

            Log.d("UniAds",
                    new StringBuilder("Baidu CpuAdView onLpCustomEventCallBack: ").append(builder.toString())
                    .toString());
        }
    }

    @Override
    public void onExitLp() {
        Log.d("UniAds", "Baidu CpuAdView onExitLp: 退出详情页");
    }

    @Override
    public void loadDataError(String s) {
        Log.d("UniAds", "Baidu CpuAdView loadDataError: " + s);
    }
}
