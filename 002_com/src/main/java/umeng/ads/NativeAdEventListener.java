/*
 * Relays SDK events for one bound native ad to its PushNativeAdView: clicks and exposures go to
 * the view's adData dispatchers, and errors become a raw umeng_ad_error event on the parent ad
 * carrying the message and code.
 */
package umeng.ads;

import android.view.View;

import com.umeng.union.UMNativeAD;

import ads.core.AdUtils;

public final class NativeAdEventListener extends UMNativeAD.ADEventListener {
    public final PushNativeAdView view;

    public NativeAdEventListener(PushNativeAdView view) {
        this.view = view;
    }

    @Override
    public final void onClicked(View view) {
        this.view.adData.dispatchEvent(null);
    }

    @Override
    public final void onError(int code, String message) {
        AdUtils.EventBuilder builder = this.view.parentAd.createRawEvent("umeng_ad_error");
        builder.put("umeng_error_msg", message);
        builder.put("umeng_error_code", code);
        builder.report();
    }

    @Override
    public final void onExposed() {
        this.view.adData.dispatchShow();
    }
}
