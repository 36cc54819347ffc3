package com.zenralix.uniads.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.UUID;

import ads.core.AdFragment;
import ads.core.UniAdsManager;
import callback.AdCallback;
import callback.AdResultListener;

/**
 * Baidu splash, shown once into container. With delayShow it waits for the container's first
 * attach (view) or the fragment's first resume; without it, it shows as soon as it is loaded. In
 * bidding mode the constructor does not load; loadBidAd does.
 */
public final class BaiduSplashAdsImpl extends BaiduBaseAd implements AdCallback, AdResultListener, View.OnAttachStateChangeListener {
    public final SplashAd splashAd;
    public final LinearLayout container;
    public final boolean delayShow;
    public boolean fragmentMode, shown;
    public AdFragment fragment;

    public BaiduSplashAdsImpl(UniAdsManager request, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, int position,
                              WaterfallAdsLoader.LoaderHandler handler, long expireTime, RequestParameters parameters, String appSid, boolean delayShow, boolean bidding) {
        super(request.application, uuid, page, placement, position, handler, expireTime, bidding);
        this.delayShow = delayShow;
        container = new LinearLayout(request.application);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashAd = new SplashAd(getContext(), placement.base.placementId, parameters, listener);
        splashAd.setAppSid(appSid);
        if (!bidding) splashAd.load();
    }

    public final SplashAd.SplashAdListener listener = new SplashAd.SplashAdListener() {
        @Override
        public void onADLoaded() {
            onAdLoaded2(0);
            if (!delayShow) show();
        }

        @Override
        public void onAdFailed(String reason) {
            onAdFail(1020001, reason);
        }

        @Override
        public void onAdPresent() {
            interactionHelper.dispatchShow();
        }

        @Override
        public void onAdClick() {
            interactionHelper.dispatchEvent(null);
        }

        @Override
        public void onAdDismissed() {
            interactionHelper.dispatchDismiss();
            recycle();
        }
    };

    public final LifecycleObserver resumeObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            show();
        }
    };

    public final void show() {
        if (!shown) {
            shown = true;
            splashAd.show(container);
        }
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> requestParams) {
        fragmentMode = requestParams.isFragment();
        if (!fragmentMode) container.addOnAttachStateChangeListener(this);
    }

    @Override
    public View getView() {
        return fragmentMode ? null : container;
    }

    @Override
    public Fragment getFragment() {
        if (!fragmentMode) return null;
        if (fragment == null) {
            fragment = AdFragment.of(container);
            fragment.getLifecycle().addObserver(resumeObserver);
        }
        return fragment;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        show();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fragment != null) fragment.getLifecycle().removeObserver(resumeObserver);
        container.removeOnAttachStateChangeListener(this);
    }

    @Override
    public String getBiddingToken() {
        return isBidding ? splashAd.getBiddingToken() : null;
    }

    @Override
    public void loadBidAd(String admarkup) {
        splashAd.loadBiddingAd(admarkup);
    }

    @Override
    public void onReady() {
        splashAd.biddingSuccess(Integer.toString(Math.max(getPrice() - 1, 0) * 100));
    }

    @Override
    public void onResult(BiddingSupport.BiddingResult result, int price, UniAds.AdsProvider winner) {
        splashAd.biddingFail(toBiddingFailCode(result));
    }
}
