/*
 * Kuaishou content entry ad that wraps a KsEntryElement, whose entry view becomes the ad's content
 * view on the base class's non-express path. Tapping the entry reports a click and opens
 * KSContentLandingPage with the placement id and dark mode flag. Attaching the view to a window
 * reapplies the theme and reports the first show. The view is created on first use through
 * getContentView, which also registers the attach listener that destroy later removes.
 */
package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.UUID;

public final class KSEntryAdImpl extends KSContentAdsImpl {
    public final UniAdsProto.KSContentEntryParams entryParams;
    /**
     * Set on the first window attach, so the show is reported once however often the view is
     * re-attached.
     */
    public boolean exposed;
    @NonNull
    public final KsEntryElement entryElement;
    public final KsEntryElement.OnFeedClickListener feedClickListener = new KsEntryElement.OnFeedClickListener() {
        @Override
        public final void handleFeedClick(@KsEntryElement.EntranceType int type, int showStyle, View anchorView) {
            callbacks.dispatchEvent(null);
            // The entry view's context chain is searched for a hosting Activity, which the
            // shared-element transition below needs.
            Activity activity = AdUtils.findActivity(getContentView());
            if (activity != null) {
                Intent intent = new Intent(anchorView.getContext(), KSContentLandingPage.class);
                intent.putExtra("placement_id", entryParams.placementId);
                intent.putExtra("dark_mode", darkMode);
                // Animates from the tapped anchor view using the transition name
                // ksad_content_base_layout.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, anchorView, "ksad_content_base_layout");
                try {
                    ActivityCompat.startActivityForResult(activity, intent, KSContentLandingPage.REQUEST_CODE, options.toBundle());
                } catch (Throwable e) {
                    // retry without the shared element transition
                    try {
                        activity.startActivityForResult(intent, KSContentLandingPage.REQUEST_CODE);
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                Context context = getContext();
                Intent intent = new Intent(context, KSContentLandingPage.class);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("placement_id", entryParams.placementId);
                intent.putExtra("dark_mode", darkMode);
                context.startActivity(intent);
            }
        }
    };
    public final View.OnAttachStateChangeListener attachListener2 = new View.OnAttachStateChangeListener() {
        @Override
        public final void onViewAttachedToWindow(View view) {
            // The SDK theme mode is a static setting, so it is reset on every attach, not just the
            // first.
            if (darkMode) {
                KsAdSDK.setThemeMode(1);
            } else {
                KsAdSDK.setThemeMode(0);
            }
            if (!exposed) {
                exposed = true;
                callbacks.dispatchShow();
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {

        }
    };

    public KSEntryAdImpl(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, long duration, @NonNull KsEntryElement entryElement, UniAdsProto.KSContentEntryParams params) {
        // Passing false keeps the ad off the express path, so getExpressFragment, and with it this
        // class's null createFragment, is never reached.
        super(manager, uuid, adsPage, adsPlacement, duration, false);
        this.entryElement = entryElement;
        this.entryParams = params;
        // Slide auto-open is enabled only when the params ask for it and the element's entry view
        // type equals 5.
        if (params.slideAutoOpen && entryElement.getEntryViewType() == 5) {
            entryElement.setEnableSlideAutoOpen(true);
        }
    }

    @Override
    public final View createView() {
        View view = entryElement.getEntryView(getContext(), feedClickListener);
        view.addOnAttachStateChangeListener(attachListener2);
        return view;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // getContentView creates the view if it was never requested, so destroy always has a view
        // to detach the listener from.
        getContentView().removeOnAttachStateChangeListener(attachListener2);
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }
}
