/*
 * Loads a DP SDK video card, small or regular depending on smallCard, and reports the outcome
 * through the loader handler. On success it stores the element and posts this ad as loaded. On
 * failure it posts a no-fill error built from the SDK's code and message. The card's own view
 * serves as the ad view, with this object registered for attach events so that attaching to a
 * window dispatches a show event. It offers no fragment.
 */
package com.zenralix.uniads.dp;

import android.view.View;

import androidx.fragment.app.Fragment;

import ads.core.UniAdsManager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

public final class DPVideoCardAdsImpl extends DPAdsImpl implements View.OnAttachStateChangeListener {
    /**
     * Set only in onSuccess. createAdView reads it, so the view must not be requested before a
     * successful load.
     */
    private IDPElement element;

    public DPVideoCardAdsImpl(UniAdsManager manager, UUID placementId, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement placement, UniAdsProto.DPSlideShowVideoParams params) {
        super(manager, placementId, adsPage, placement, false);

        IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
            @Override
            public void onError(int code, String msg) {
                // No card, nothing to destroy: marked recycled so that finalize does not build a view.
                recycled = true;
                loaderHandler.postFailure(index, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(code, msg));
            }

            @Override
            public void onSuccess(IDPElement data) {
                element = data;
                loaderHandler.postLoaded(index, DPVideoCardAdsImpl.this);
            }
        };
        DPWidgetVideoCardParams dpParams = DPWidgetVideoCardParams.obtain();
        dpParams.hideTitle(params.hideTitle);
        // The card listener receives this ad, separately from the load callback above.
        dpParams.listener(new DPVideoCardListener(this));

        if (params.smallCard) DPSdk.factory().loadSmallVideoCard(dpParams, callback);
        else DPSdk.factory().loadVideoCard(dpParams, callback);
    }

    @Override
    public final View createAdView() {
        View view = element.getView();
        view.addOnAttachStateChangeListener(this);
        return view;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Removes the attach listener that createAdView registered on the card view.
        getOrCreateAdView().removeOnAttachStateChangeListener(this);
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Runs on each attach of the card view to a window.
        listenerHolder.dispatchShow();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

    }
}
