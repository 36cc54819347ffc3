/*
 * Takes the news-tab ad load result and installs the ad's fragment into NewsAdFragment. If the ad
 * and the activity are both alive, it attaches AdRecycleListener and stores the content fragment
 * in the host. The ad container is replaced at once only when the host is resumed and visible.
 * Otherwise pendingReplace is set so that the host's onResume does the swap. Load failures are
 * ignored.
 */
package app.news.ads;

import androidx.fragment.app.FragmentActivity;

import ads.AdLoadCallback;
import callback.AdResultListener;

import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.weltelio.server.ctssilver.R;

public final class AdLoadObserver implements AdLoadCallback<AdResultListener> {
    public final NewsAdFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onLoaded(com.zenralix.uniads.AdsHolder<AdResultListener> ad) {
        AdResultListener adListener = (AdResultListener) ((com.zenralix.uniads.loader.LoadedAdsHolder) ad).get();
        if (adListener != null && SystemInfo.isActivityAlive(activity)) {
            ((UniAds) adListener).setCallback(new AdRecycleListener());
            fragment.contentFragment = adListener.getFragment();
            if (fragment.contentFragment != null) {
                if (fragment.isResumed() && fragment.getUserVisibleHint()) {
                    fragment.getChildFragmentManager().beginTransaction().replace(R.id.ad_container, fragment.contentFragment).commit();
                } else {
                    // Deferring keeps the fragment transaction from being committed while the host
                    // is not resumed, where a commit after state is saved would throw.
                    fragment.pendingReplace = true;
                }
            }
        }
    }

    public AdLoadObserver(NewsAdFragment fragment, FragmentActivity fragmentActivity) {
        this.fragment = fragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onFailed() {
    }
}
