// Stand-in for a served Baidu native ad (the stand-in loader never serves one).
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getBrandName();

    String getActButtonString();

    String getAppPackage();

    String getAppVersion();

    String getECPMLevel();

    MaterialType getMaterialType();

    void registerViewForInteraction(View view, AdInteractionListener listener);

    void setAdDislikeListener(AdDislikeListener listener);

    void biddingSuccess(String price);

    void biddingFail(String reason);

    enum MaterialType {
        NORMAL,
        VIDEO,
        HTML
    }

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdDislikeListener {
        void onDislikeClick();
    }
}
