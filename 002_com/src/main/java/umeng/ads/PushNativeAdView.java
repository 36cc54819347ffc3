/*
 * Notification-sized view for a UMeng native ad. getAdLayoutView inflates the small or big layout
 * according to the style and wraps it in a UMNativeLayout, which it keeps. bindNativeAd then fills
 * in the title, image, content and icon, installs the event listener and lets the SDK bind the
 * whole view as clickable.
 */
package umeng.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenralix.uniads.R;
import com.zenralix.uniads.view.NativeAdStyle;
import com.umeng.union.UMNativeAD;
import com.umeng.union.widget.UMNativeLayout;

import java.util.ArrayList;

import ads.core.AdEventHandler;
import nativead.layout.BaseNativeAdView;

public final class PushNativeAdView extends BaseNativeAdView<UMNativeAD> {
    public UMNativeLayout nativeLayout;
    public PushNotificationAd parentAd;
    public UMNativeAD nativeAd;

    public PushNativeAdView(Context context, PushNotificationAd parent, AdEventHandler holder, NativeAdStyle style) {
        super(context, holder, style);
        this.parentAd = parent;
    }

    public final void bindNativeAd(UMNativeAD ad) {
        super.bind(null, ad);
        // super.bind runs even for a null ad. The SDK binding needs the layout created by
        // getAdLayoutView, so without that layout the method stops here.
        if (ad == null || nativeLayout == null) {
            return;
        }
        this.nativeAd = ad;
        this.setAppName(nativeAd.getTitle());
        this.setImg(nativeAd.getImageUrl());
        this.setDesc(nativeAd.getContent());
        this.setIcon(nativeAd.getIconUrl());
        this.nativeAd.setAdEventListener(new NativeAdEventListener(this));
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(PushNativeAdView.this);
        this.nativeAd.bindView(mContext, nativeLayout, clickableViews);
    }

    @Override
    public View getAdLayoutView() {
        // Any style other than NOTIFICATION_SMALL gets the big layout.
        int layoutId = this.style == NativeAdStyle.NOTIFICATION_SMALL ?
                R.layout.uniads_notification_native_ad_view_small :
                R.layout.uniads_notification_native_ad_view_big;
        // Inflated with a null parent, so the layout's own root params are dropped and the
        // MATCH_PARENT params below are used instead.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        nativeLayout = new UMNativeLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        nativeLayout.addView(view, params);
        return nativeLayout;
    }
}
