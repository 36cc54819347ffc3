/*
 * Hosts a loaded ad fragment inside the news tab. onViewCreated pads the title bar for the status
 * bar and starts a waterfall load for the tabs_news_content placement, with AdLoadObserver as its
 * callback. That observer fills contentFragment and then either swaps it into ad_container or sets
 * pendingReplace. The resume and pause hooks finish a pending swap or forward lifecycle calls to
 * the content fragment that is already attached.
 */
package app.news.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.AdLoader;

import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import ads.core.UniAdsManager;
import com.weltelio.server.ctssilver.R;

public class NewsAdFragment extends Fragment {
    public Fragment contentFragment = null;
    // Set when the ad arrived while the fragment was not visible; replaced on next resume.
    public boolean pendingReplace = false;

    @Override
    public final void onPause() {
        super.onPause();
        // A pending fragment has not been added yet, so it gets no pause call.
        if (this.contentFragment != null && !this.pendingReplace) {
            this.contentFragment.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.contentFragment != null) {
            // The flag is cleared first so that later pause and resume calls are forwarded instead
            // of repeating the replace.
            if (this.pendingReplace) {
                this.pendingReplace = false;
                getChildFragmentManager().beginTransaction().replace(R.id.ad_container, this.contentFragment).commit();
                return;
            } else {
                this.contentFragment.onResume();
                return;
            }
        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemInfo.setStatusBarPadding(view.findViewById(R.id.title_bar_news));
        AdLoader loader = UniAdsManager.instance.createFragmentLoader("tabs_news_content");
        // With no loader, no ad is requested and ad_container stays as inflated.
        if (loader != null) {
            FragmentActivity activity = getActivity();
            WaterfallAdsLoader waterfallLoader = (WaterfallAdsLoader) loader;
            waterfallLoader.setActivity(activity);
            waterfallLoader.setCallback(new AdLoadObserver(this, activity));
            waterfallLoader.load();
        }

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_ad_host, container, false);
    }
}
