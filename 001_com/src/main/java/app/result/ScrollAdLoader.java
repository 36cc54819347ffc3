/*
 * Ad-load callback that appends a loaded ad's view to the result activity's scrollable layout. The
 * ad first gets a callback that recycles it when dismissed. It clears no earlier ads and does not
 * store the ad on the activity, so each successful load adds another view.
 */
package app.result;

import android.view.View;
import android.view.ViewGroup;

import callback.AdCallback;
import ads.AdCallback2;
import ads.AdLoadCallback;
import logging.DebugLog;
import com.zenralix.uniads.UniAds;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public final class ScrollAdLoader implements AdLoadCallback<AdCallback> {
    public final JSSingleResultActivity activity;

    @Override
    public final void onLoaded(com.zenralix.uniads.AdsHolder<AdCallback> holder) {

        AdCallback uniAds = (AdCallback) ((com.zenralix.uniads.loader.LoadedAdsHolder) (Object) holder).get();
        if(uniAds != null){
        UniAds uniAds1 = (UniAds) uniAds;
            uniAds1.setCallback(new AdCallback2(){

                @Override
                public void onShow(UniAds ads) {

                }

                @Override
                public void onDismiss(UniAds ads) {
                    // Only the ad is recycled here; its view stays in the layout.
                    ads.recycle();
                }

                @Override
                public void onInteraction(UniAds ads) {

                }
            });
        // The layout is cast to ViewGroup, and the view is appended after the existing children
        // with default layout params.
        View view = uniAds.getView();
            ( (ViewGroup) activity.scrollableLayout).addView(view);
            DebugLog.log("jamie  bd onLoadSuccess  addView ");
        }
    }

    @Override
    public void onFailed() {

    }

    public ScrollAdLoader(JSSingleResultActivity activity) {

        this.activity = activity;
    }
}
