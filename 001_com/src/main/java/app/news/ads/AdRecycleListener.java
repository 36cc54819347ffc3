package app.news.ads;

import com.zenralix.uniads.UniAds;

import ads.AdCallback2;

public final class AdRecycleListener implements AdCallback2 {
    public final void onAdShown(UniAds adResult) {
    }

    /**
     * Releases the ad when asked to recycle it. A null result is ignored.
     */
    @Override
    public final void recycleAd(UniAds adResult) {
        if (adResult != null) {
            adResult.recycle();
        }
    }

    @Override
    public final void onAdClicked(UniAds object) {
    }
}
