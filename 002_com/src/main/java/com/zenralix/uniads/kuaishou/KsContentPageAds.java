/*
 * Wraps an SDK content page as a fragment-based content ad and turns its callbacks into events and
 * scroll state. The constructor attaches the load, page and video listeners. load then reads an
 * optional scrollable view listener extra and, only if one is given, creates a
 * ScrollableContentView. applyTheme hands that view to the listener, and page-enter callbacks keep
 * its canScrollUp flag in step with the visible item. The ad has no plain view; createFragment
 * returns the page's own fragment.
 */
package com.zenralix.uniads.kuaishou;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.UUID;

import ads.core.AdUtils;
import ads.core.UniAdsManager;

public final class KsContentPageAds extends KSContentAdsImpl {
    public final KsContentPage contentPage;
    /**
     * Only load errors matter here; they are reported as a "page_load_error" raw event, while
     * start and finish are ignored.
     */
    public final KsContentPage.OnPageLoadListener pageLoadListener = new KsContentPage.OnPageLoadListener() {
        @Override
        public void onLoadStart(KsContentPage ksContentPage, int i) {
        }

        @Override
        public void onLoadFinish(KsContentPage ksContentPage, int i) {

        }

        @Override
        public void onLoadError(KsContentPage ksContentPage, String s) {
            KsContentPageAds.this.createRawEvent("page_load_error").report();
        }
    };
    public final KsContentPage.PageListener pageListener = new KsContentPage.PageListener() {
        @Override
        public void onPageEnter(KsContentPage.ContentItem contentItem) {
            // scrollableView is null when no listener extra was given or after destroy, so page
            // changes are then ignored. Entering item 0 sets canScrollUp false; any other
            // position, e.g. 3, sets it true.
            if (scrollableView != null) {
                scrollableView.canScrollUp = contentItem.position != 0;
            }
        }

        @Override
        public void onPageLeave(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onPagePause(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onPageResume(KsContentPage.ContentItem contentItem) {

        }
    };
    public final KsContentPage.VideoListener videoListener = new KsContentPage.VideoListener() {
        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        }

        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        }

        @Override
        public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
            // Play errors become a "video_error" raw event carrying the SDK's two integers as code
            // and extra; the other video callbacks do nothing.
            AdUtils.EventBuilder event = KsContentPageAds.this.createRawEvent("video_error");
            event.put("code", i);
            event.put("extra", i1);
            event.report();
        }
    };
    public UniAdsExtensions.ScrollableViewListener scrollableViewListener;
    public ScrollableContentView scrollableView;

    public KsContentPageAds(UniAdsManager loader, UUID uuid, UniAdsProto.AdsPage page,
            UniAdsProto.AdsPlacement placement, long startTime, KsContentPage contentPage) {
        super(loader, uuid, page, placement, startTime, true);
        this.contentPage = contentPage;
        // The listeners are fields built before the constructor body runs, so they exist when
        // registered here.
        this.contentPage.addPageLoadListener(pageLoadListener);
        this.contentPage.setPageListener(pageListener);
        this.contentPage.setVideoListener(videoListener);
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> loader) {
        super.load(loader);
        // touches UniAdsExtensions so that it is initialized
        HashMap map = UniAdsExtensions.sExtensions;
        // The extra is cast without a type check, so whatever is stored under
        // "scrollable_view_listener" must implement ScrollableViewListener.
        scrollableViewListener =
                (UniAdsExtensions.ScrollableViewListener) loader.getExtra("scrollable_view_listener");
        if (scrollableViewListener != null) {
            scrollableView = new ScrollableContentView(getContext());
        }
    }

    @Override
    public View createView() {
        // Returns null because this ad is shown only through createFragment.
        return null;
    }

    @Override
    public Fragment createFragment() {
        return contentPage.getFragment();
    }

    @Override
    public void applyTheme(View view) {
        super.applyTheme(view);
        // Both fields are set together in load, so the view is handed over only when a listener
        // was supplied.
        if (scrollableView != null && scrollableViewListener != null) {
            scrollableViewListener.onViewCreated(scrollableView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the view makes later onPageEnter calls skip the scroll update.
        scrollableView = null;
    }

    // Reports the content page's scroll state; it can scroll up unless the first item is shown
    public final class ScrollableContentView extends View {
        /**
         * Starts false, matching the first item at position 0; canScrollDown below is not changed
         * anywhere in this class.
         */
        public boolean canScrollUp = false;
        public boolean canScrollDown = true;

        public ScrollableContentView(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically(int direction) {
            // A negative direction asks about scrolling up; zero and positive directions both use
            // canScrollDown.
            if (direction < 0) {
                return canScrollUp;
            }
            return canScrollDown;
        }
    }
}
