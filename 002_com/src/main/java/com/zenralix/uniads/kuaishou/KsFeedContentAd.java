/*
 * Wraps a Kuaishou feed page as a content ad shown only as a Fragment. When the request supplies a
 * scrollable-view listener, applyTheme looks up the SDK's RecyclerView inside the fragment's view
 * by a resource name and hands it to that listener. load() must run before applyTheme for the
 * listener to be known.
 */
package com.zenralix.uniads.kuaishou;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsFeedPage;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.UniAdsManager;

import java.util.HashMap;
import java.util.UUID;

public final class KsFeedContentAd extends KSContentAdsImpl {
    public final KsFeedPage feedPage;

    // Resource id of the SDK's internal RecyclerView, 0 if the SDK no longer ships it
    public final int recyclerViewId;
    /**
     * Set only in load(); stays null when the request has no "scrollable_view_listener" extra.
     */
    public UniAdsExtensions.ScrollableViewListener scrollListener;

    @Override
    public void load(@NonNull AdsRequestParams<? extends UniAds> requestParams) {
        super.load(requestParams);
        HashMap map = UniAdsExtensions.sExtensions;
        // The extra is cast directly, so a value of another type in that slot would throw
        // ClassCastException.
        scrollListener = (UniAdsExtensions.ScrollableViewListener) requestParams.getExtra("scrollable_view_listener");
    }

    public KsFeedContentAd(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long requestMs, @NonNull KsFeedPage feedPage) {
        super(manager, uuid, page, placement, requestMs, true);
        // getIdentifier searches the app's own package resources by name and returns 0 when no
        // such id exists.
        recyclerViewId = getContext().getResources().getIdentifier("ksad_recycler_view", "id", getContext().getPackageName());
        if (recyclerViewId == 0) {
            Log.e("UniAds", "找不到KSSDK的RecyclerView，如果更新了KSSDK，请检查代码");
        }
        this.feedPage = feedPage;
    }


    @Nullable
    @Override
    public Fragment createFragment() {
        return feedPage.getFragment();
    }

    @Nullable
    @Override
    public View createView() {
        // No View form is offered; hosts must use createFragment().
        return null;
    }

    @Override
    public void applyTheme(View view) {
        super.applyTheme(view);
        // Both a listener and a resolved id are needed; otherwise only the base theming runs.
        if (scrollListener != null && recyclerViewId != 0) {
            // The fragment may have no view yet, in which case the listener is not called and
            // nothing retries it.
            View fragmentView = getExpressFragment().getView();
            if (fragmentView == null) {
                return;
            }
            // findViewById returns null when the id is absent from this view tree, which is
            // checked next.
            RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(recyclerViewId);
            if (recyclerView != null) {
                scrollListener.onViewCreated(recyclerView);
            }
        }
    }
}
