/*
 * Forwards native ad callbacks to the interstitial's event sink. An impression becomes
 * dispatchShow, and both kinds of click dispatch a null event. For clicks, the ad title is logged
 * only when the SDK passes a non-null ad.
 */
package ads.tt2;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public final class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final NativeInterstitialAd.InsertDialog holder;

    public NativeAdInteractionListener(NativeInterstitialAd.InsertDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdShow(TTNativeAd ad) {
        holder.outer.eventSink.dispatchShow();
    }

    @Override
    public final void onAdClicked(View view, TTNativeAd ad) {
        if (ad != null) {
            Log.d("UniAds", "onAdClicked: " + ad.getTitle());
        }
        // The event is dispatched even when ad is null, so every click is reported.
        holder.outer.eventSink.dispatchEvent(null);
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad != null) {
            Log.d("UniAds", "onAdCreativeClick: " + ad.getTitle());
        }
        holder.outer.eventSink.dispatchEvent(null);
    }
}
