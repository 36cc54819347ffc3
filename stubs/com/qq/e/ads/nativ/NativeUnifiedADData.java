// Stand-in for a served GDT native ad (the stand-in loader never serves one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.IBidding;

import java.util.List;

public interface NativeUnifiedADData extends IBidding {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getPictureWidth();

    int getPictureHeight();

    int getAdPatternType();

    int getECPM();

    String getECPMLevel();

    boolean isAppAd();

    int getAppStatus();

    int getProgress();

    String getCTAText();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews, List<View> customClickViews);

    void bindCTAViews(List<View> views);

    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);

    void preloadVideo(VideoPreloadListener listener);

    void startVideo();

    void setVideoMute(boolean mute);

    void setNativeAdEventListener(NativeADEventListener listener);

    void setDownloadConfirmListener(DownloadConfirmListener listener);

    void destroy();
}
