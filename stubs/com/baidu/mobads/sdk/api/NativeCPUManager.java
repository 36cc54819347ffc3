// Stand-in for the Baidu content SDK's native content loader: each load ends in the listener's onAdError (no
// content), posted on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public final class NativeCPUManager {
    private final String appSid;
    private final CPUAdListener listener;
    private int pageSize;
    private int requestTimeoutMillis;
    private CPUAdRequest requestParameter;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
        requestTimeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        requestParameter = request;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(
                "no content: content SDK stand-in serves no content", BaiduNativeManager.NO_FILL));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface DataPostBackListener {
    }
}
