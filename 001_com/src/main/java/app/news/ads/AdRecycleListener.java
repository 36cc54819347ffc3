/*
 * Ad callback that recycles an ad when it is dismissed. Show and interaction events do nothing.
 */
package app.news.ads;

import com.zenralix.uniads.UniAds;

import ads.AdCallback2;

public final class AdRecycleListener implements AdCallback2 {
    public final void onShow(UniAds adResult) {
    }

    @Override
    public final void onDismiss(UniAds adResult) {
        if (adResult != null) {
            adResult.recycle();
        }
    }

    @Override
    public final void onInteraction(UniAds object) {
    }
}
