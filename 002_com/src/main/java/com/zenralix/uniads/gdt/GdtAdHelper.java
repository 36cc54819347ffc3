package com.zenralix.uniads.gdt;

import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class GdtAdHelper {
    /**
     * App ads always get false here, even when they carry CTA text. Other ads get a button only
     * when the CTA text is non-empty, and TextUtils.isEmpty counts null as empty.
     */
    public static boolean hasActionButton(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData.isAppAd()) {
            return false;
        }
        return !TextUtils.isEmpty(nativeUnifiedADData.getCTAText());
    }

    /**
     * Copies each of the seven video settings straight from the config message into a new builder,
     * so whatever values the config holds reach the SDK unchanged.
     */
    public static VideoOption buildVideoOption(UniAdsProto.GDTVideoOption uniAdsProto$GDTVideoOption) {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(uniAdsProto$GDTVideoOption.autoPlayMuted);
        builder.setAutoPlayPolicy(uniAdsProto$GDTVideoOption.autoPlayPolicy);
        builder.setNeedProgressBar(uniAdsProto$GDTVideoOption.needProgressBar);
        builder.setNeedCoverImage(uniAdsProto$GDTVideoOption.needCoverImage);
        builder.setEnableDetailPage(uniAdsProto$GDTVideoOption.enableDetailPage);
        builder.setEnableUserControl(uniAdsProto$GDTVideoOption.enableUserControl);
        builder.setDetailPageMuted(uniAdsProto$GDTVideoOption.detailPageMuted);
        return builder.build();
    }

    /**
     * Code 0 maps to Default and code 2 to NOConfirm. Any other value also yields NOConfirm but
     * logs an error first, so 5 logs "Unknown download policy: 5".
     */
    public static DownAPPConfirmPolicy toDownloadPolicy(int i) {
        if (i != 0) {
            if (i != 2) {
                Log.e("UniAds", "Unknown download policy: " + i);
                return DownAPPConfirmPolicy.NOConfirm;
            }
            return DownAPPConfirmPolicy.NOConfirm;
        }
        return DownAPPConfirmPolicy.Default;
    }

    /**
     * For app ads the label is chosen by app status code, and status 4 shows progress: a
     * getProgress() of 37 yields "37%". Non-app ads, and app ads whose status matches none of the
     * listed codes (such as 3), fall through to the CTA text.
     */
    public static String getButtonText(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData.isAppAd()) {
            int appStatus = nativeUnifiedADData.getAppStatus();
            if (appStatus == 0) {
                return "下载";
            }
            if (appStatus == 1) {
                return "启动";
            }
            if (appStatus == 2) {
                return "更新";
            }
            if (appStatus == 4) {
                return nativeUnifiedADData.getProgress() + "%";
            } else if (appStatus == 8) {
                return "安装";
            } else if (appStatus == 16) {
                return "下载失败，重新下载";
            } else {
                if (appStatus == 32) {
                    return "继续下载";
                }
                if (appStatus == 64) {
                    return "下载";
                }
            }
        }
        String cTAText = nativeUnifiedADData.getCTAText();
        // A null or empty CTA text is replaced by a fixed default label, so the result is never
        // empty.
        return TextUtils.isEmpty(cTAText) ? "浏览" : cTAText;
    }
}
