// Stand-in for the Baidu ad SDK's portrait video ad view: it plays nothing, since no ad is ever served.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedPortraitVideoView extends FrameLayout {
    private XAdNativeResponse adData;
    private boolean videoMute;
    private boolean showProgress;

    public FeedPortraitVideoView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse data) {
        adData = data;
    }

    public void setVideoMute(boolean mute) {
        videoMute = mute;
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void play() {
    }

    public void stop() {
    }
}
