// Stand-in for the Baidu content SDK's web content view: it holds no content, and each data request ends in the
// listener's loadDataError, posted on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.ce;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final String appSid;
    private final int channelId;
    private final CPUWebAdRequestParam requestParam;
    private final CpuAdViewInternalStatusListener listener;
    /** The content product behind the view; none exists in the stand-in. */
    private ce mAdProd;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam requestParam,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.requestParam = requestParam;
        this.listener = listener;
    }

    public void requestData() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.loadDataError("no content: content SDK stand-in serves no content"));
        }
    }

    public void onDestroy() {
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onLpContentStatus(Map<String, Object> data);

        void onExitLp();

        void loadDataError(String message);
    }
}
