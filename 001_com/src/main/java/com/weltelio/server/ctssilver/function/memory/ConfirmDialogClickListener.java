/*
 * Handles the confirm button of the memory screen's cancel dialog. After tracking and dismissing,
 * it wraps activity.finish() in a FinishActivityRunnable. If the "super_boost_finish_standalone"
 * ad id is enabled and a loader is created, the runnable is handed to a RewardAdCallback and the
 * ad load starts. Otherwise the runnable runs at once.
 */
package com.weltelio.server.ctssilver.function.memory;

import android.view.View;

import com.zenralix.uniads.loader.WaterfallAdsLoader;

import ads.callback.AdConfig;
import ads.callback.RewardAdCallback;
import ads.AdLoader;
import tracking.EventTrackerHolder;

import com.weltelio.server.ctssilver.function.dialog.BaseDialog;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final JSMemoryOptActivity activity;

    public ConfirmDialogClickListener(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTrackerHolder.get(v.getContext()).track("event_clean_cancel_dialog_confirm_click");

        ((BaseDialog) this.activity.cancelDialog).dismiss();
        JSMemoryOptActivity activity = this.activity;
        FinishActivityRunnable runnable = new FinishActivityRunnable(activity);
        String adId = "super_boost_finish_standalone";
        if (AdConfig.isAdEnabled(adId)) {
            AdLoader adLoader = ads.core.UniAdsManager.instance.createStandaloneLoader(adId);
            if (adLoader != null) {
                // The cast assumes createStandaloneLoader returned a WaterfallAdsLoader; any other
                // loader type throws ClassCastException here.
                WaterfallAdsLoader loader = (WaterfallAdsLoader) adLoader;
                // setActivity is called with the activity only when isApplicationScope() returns false.
                if (!loader.isApplicationScope()) {
                    loader.setActivity(activity);
                }
                // The callback receives the finish runnable, so the activity is not finished here
                // when an ad is loading.
                loader.setCallback(new RewardAdCallback(runnable, activity));
                loader.startLoad(0L);
            } else {
                // Without a loader the activity finishes immediately, as in the disabled case.
                runnable.run();
            }
        } else {
            runnable.run();
        }
    }
}
