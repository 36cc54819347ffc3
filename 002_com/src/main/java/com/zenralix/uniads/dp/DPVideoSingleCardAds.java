/*
 * Single DP video card shown as a plain view. The constructor asks the SDK for a card, and the
 * callback posts either a no-fill failure or the loaded ad to loaderHandler under index. Those two
 * fields must therefore be set before the callback runs. On success the element is kept, and
 * createAdView takes its view and listens for attach. Every attach dispatches a show.
 */
package com.zenralix.uniads.dp;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.UniAdsManager;

import java.util.UUID;

public final class DPVideoSingleCardAds extends DPAdsImpl implements View.OnAttachStateChangeListener {
    public IDPElement element;

    public DPVideoSingleCardAds(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage pageInfo,
                         UniAdsProto.AdsPlacement placement, UniAdsProto.DPSingleVideoParams sdkSpecificParams) {
        super(manager, uuid, pageInfo, placement, false);

        IDPWidgetFactory.Callback dummy = new IDPWidgetFactory.Callback() {
            @Override
            public void onError(int code, String msg) {
                // No card, nothing to destroy: marked recycled so that finalize does not build a view.
                recycled = true;
                loaderHandler.postFailure(index, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(code, msg));
            }

            @Override
            public void onSuccess(IDPElement data) {
                element = data;
                // Reports this instance as loaded, after storing the element that createAdView
                // reads.
                loaderHandler.postLoaded(index, DPVideoSingleCardAds.this);
            }
        };

        DPWidgetVideoSingleCardParams dpCardParams = DPWidgetVideoSingleCardParams.obtain();
        // Each hide flag takes a different param: hideTitle gets loopEnabled, hidePlay gets
        // autoPlay, and hideBottomInfo gets soundEnabled.
        dpCardParams.hideTitle(sdkSpecificParams.loopEnabled);
        dpCardParams.hidePlay(sdkSpecificParams.autoPlay);
        dpCardParams.hideBottomInfo(sdkSpecificParams.soundEnabled);
        dpCardParams.listener(new DPVideoSingleCardListener(this));
        // showControls chooses between the plain card request and the news variant; both report
        // through the same callback.
        if (sdkSpecificParams.showControls) {
            DPSdk.factory().loadVideoSingleCard(dpCardParams, dummy);
        } else {
            DPSdk.factory().loadVideoSingleCard4News(dpCardParams, dummy);
        }
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }

    @Override
    public final View createAdView() {
        // element is set only in onSuccess, so this must not run before a successful load.
        View view = element.getView();
        view.addOnAttachStateChangeListener(this);
        return view;
    }

    @Override
    public final void destroy() {
        super.destroy();
        getOrCreateAdView().removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Each attach, including re-attaching after a detach, dispatches another show.
        listenerHolder.dispatchShow();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
