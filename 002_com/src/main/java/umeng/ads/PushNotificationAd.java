/*
 * Push notification ad backed by a UMeng native banner ad. The constructor starts the SDK load
 * with itself as the listener. onSuccess keeps the returned native ad, copies its fields into
 * extras, creates the view and posts the ad to the waterfall loader; onFailure maps the SDK's
 * message to an error and goes through reportError. The caller later calls load, which picks
 * fragment or plain-view mode and binds the native ad into the view, and destroy releases the view
 * and the SDK ad.
 */
package umeng.ads;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.umeng.UMengErrorUtils$UMengError;
import com.zenralix.uniads.view.NativeAdStyle;
import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;

import java.util.HashMap;
import java.util.UUID;

import ads.core.AdFragment;
import ads.core.UniAdsManager;
import callback.AdCallback;
import callback.AdResultListener;

public final class PushNotificationAd extends AbstractUMengAd implements AdCallback, AdResultListener, UPushAdApi.AdLoadListener {
    public int displayStyle;
    public PushNativeAdView adView;
    public UMNativeAD nativeAd;
    public boolean ready;
    public AdFragment fragment;

    public PushNotificationAd(UniAdsManager request, UUID uuid, UniAdsProto.AdsPage page,
                              UniAdsProto.AdsPlacement adsPlacement,
                              int slot, WaterfallAdsLoader.LoaderHandler loader, long timeout) {
        super(request.application, uuid, page, adsPlacement, slot, loader, timeout);
        UniAdsProto.PushNotificationParams pushNotificationParams = adsPlacement.getPushNotificationParams();
        // Without push notification params the failure is posted here with INVALID_ARGUMENTS and
        // no extras, and no SDK load is started.
        if (pushNotificationParams == null) {
            UniAdsErrorCode errorCode = UniAdsErrorCode.INVALID_ARGUMENTS;
            if (this.loader != null) {
                this.loader.postFailure(slot, errorCode, new HashMap<>());
                this.loader = null;
                this.recycle();
            }
            return;
        }
        // When umeng params are absent, displayStyle stays 0, which onSuccess maps to the big
        // style.
        if (pushNotificationParams.umengParams != null) {
            this.displayStyle = pushNotificationParams.umengParams.style;
        }
        UMUnionSdk.loadNativeBannerAd(this);
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.PUSH_NOTIFICATION;
    }

    @Override
    public final View getView() {
        // ready holds fragment mode, so exactly one of getView and getFragment returns the ad: the
        // view when not in fragment mode, the fragment when in it.
        return ready ? null : adView;
    }

    @Override
    public final Fragment getFragment() {
        if (!ready) {
            return null;
        }
        if (fragment == null) {
            // Created once and reused by later calls.
            fragment = AdFragment.of(adView);
        }
        return fragment;
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {
        // Needs onSuccess to have created adView first.
        ready = params.isFragment();
        adView.bindNativeAd(nativeAd);
    }

    @Override
    public final void destroy() {
        if (adView != null) {
            adView.adData = null;
            if (adView.nativeAd != null) {
                adView.nativeAd.destroy();
                adView.nativeAd = null;
            }
            adView.parentAd = null;
            adView = null;
        }
        nativeAd = null;
    }

    @Override
    public final void onFailure(UPushAdApi.AdType adType, String ads) {
        UMengErrorUtils$UMengError error;
        // Example: the message "a:1,code:2001" splits into "a:1" and "code:2001", and the second
        // part splits into "code" and "2001", so code becomes 2001. A missing field or a
        // non-numeric value such as " 2001" leaves code at -1.
        if (!TextUtils.isEmpty(ads)) {
            // The error code is the value of the second comma-separated "key:value" field.
            int code = -1;
            String[] arr = ads.split(",");
            if (arr.length >= 2) {
                String[] codeArr = arr[1].split(":");
                if (codeArr.length >= 2) {
                    try {
                        code = Integer.parseInt(codeArr[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Falls back to INTERNAL_ERROR when no error value has a matching errorCode.
            UMengErrorUtils$UMengError matched = UMengErrorUtils$UMengError.INTERNAL_ERROR;
            for (UMengErrorUtils$UMengError value : UMengErrorUtils$UMengError.values()) {
                if (value.errorCode == code) {
                    matched = value;
                    break;
                }
            }
            error = matched;
        } else {
            error = UMengErrorUtils$UMengError.INTERNAL_ERROR;
        }
        // The raw message goes along as umeng_original_info unless it is empty.
        reportError(error, ads);
    }

    @Override
    public final void onSuccess(UPushAdApi.AdType adType, UPushAdApi.AdDisplay adDisplay) {
        UMNativeAD display = (UMNativeAD) adDisplay;
        if (display == null) {
            reportError(UMengErrorUtils$UMengError.NO_RIGHT_AD_FOUND, null);
            return;
        }
        nativeAd = display;
        try {
            // These fields become event extras through decorateEvent; a failure while reading them
            // is printed and the ad still loads.
            extras.put("title", display.getTitle());
            extras.put("imageUrl", display.getImageUrl());
            extras.put("iconUrl", display.getIconUrl());
            extras.put("content", display.getContent());
            extras.put("price", display.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        adView = new PushNativeAdView(
                getContext(),
                this,
                holder,
                displayStyle == 0 ?
                        NativeAdStyle.NOTIFICATION_BIG
                        : NativeAdStyle.NOTIFICATION_SMALL
        );
        if (loader != null) {
            loadTime = System.currentTimeMillis();
            // expireTime is measured on the elapsed-realtime clock, unlike loadTime, which is
            // wall-clock time.
            expireTime = (timeout + SystemClock.elapsedRealtime());
            loader.postLoaded(slot, this);
            loader = null;
        }
    }
}
