/*
 * Ad-load callback that puts a loaded ad into the result activity's ad container. It clears
 * earlier ads, stores the new ad on the activity and hooks a dismiss handler. It then adds the ad
 * view centered and asks the scrollable layout to lay out again. Failed loads are ignored.
 */
package app.result;

import android.view.View;
import android.widget.LinearLayout;

import callback.AdCallback;
import ads.AdCallback2;
import ads.AdLoadCallback;
import com.zenralix.uniads.UniAds;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public final class AdContainerLoader implements AdLoadCallback<AdCallback> {
    public final JSSingleResultActivity activity;

    @Override
    public final void onLoaded(com.zenralix.uniads.AdsHolder<AdCallback> holder) {

        // Clearing first means a new load replaces the previous ad rather than stacking on top of
        // it.
        JSSingleResultActivity.clearAds(activity);
        activity.uniAds = (AdCallback) ((com.zenralix.uniads.loader.LoadedAdsHolder) (Object) holder).get();
        if(activity.uniAds != null){
            UniAds uniAds = (UniAds) activity.uniAds;
            uniAds.setCallback(new AdCallback2(){

                @Override
                public void onDismiss(UniAds value2) {
                    // On dismissal the ad is recycled and the activity's ads are cleared again.
                    value2.recycle();
                    JSSingleResultActivity.clearAds(activity);
                }

                @Override
                public void onShow(UniAds value2) {

                }

                @Override
                public void onInteraction(UniAds value2) {

                }
            });
            activity.adContainer.removeAllViews();
            // -2 is WRAP_CONTENT for both dimensions, and gravity 17 is Gravity.CENTER.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            activity.adContainer.addView(activity.uniAds.getView(), layoutParams);
             ((View) activity.scrollableLayout).requestLayout();
        }
    }

    @Override
    public void onFailed() {

    }

    public AdContainerLoader(JSSingleResultActivity activity) {

        super();
        this.activity = activity;
    }
}
