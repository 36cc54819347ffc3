// Stand-in for an item of Baidu native content (the stand-in never serves one).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getBrandName();

    String getUpdateTime();

    String getThumbUrl();

    int getPlayCounts();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onNotifyPerformance(String performance);

        void onAdDownloadWindowShow();

        void onAdStatusChanged(String pkg, int status);

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();
    }
}
