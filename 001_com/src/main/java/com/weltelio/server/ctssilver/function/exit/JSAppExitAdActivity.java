/*
 * Shows a goodbye page, records a tracking event and tries to show a standalone ad for the
 * "app_exit_standalone" placement. Every path ends in either an immediate finish() or a delayed
 * post of finishRunnable through scheduleFinish. A disabled placement, a null loader, a failed
 * load or a null ad ends the screen without showing anything. A dismissed ad schedules the delayed
 * post 2000 ms later.
 */
package com.weltelio.server.ctssilver.function.exit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback2;
import ads.AdHolder;
import ads.AdLoadCallback;
import ads.AdLoader;


import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.AdsHolder;

import ads.callback.AdConfig;

import keys.ServiceKeys;

import tracking.EventTrackerHolder;

import app.ui.ResultRunnable;

public class JSAppExitAdActivity extends AppCompatActivity {
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so scheduleFinish and onDestroy can cancel the pending post by
     * identity.
     */
    public ResultRunnable finishRunnable = new ResultRunnable(this, 1);
    public AdLoadCallback<AdHolder> adListener = new AdLoadCallback<AdHolder>() {
        @Override
        public void onLoaded(AdsHolder<AdHolder> result) {
            com.zenralix.uniads.loader.LoadedAdsHolder loaded = (com.zenralix.uniads.loader.LoadedAdsHolder) result;
            AdHolder adHolder = (AdHolder) loaded.get();
            if(adHolder != null) {
                ((UniAds) adHolder).setCallback(new AdCallback2() {
                    @Override
                    public void onDismiss(UniAds ads) {
                        ads.recycle();
                        JSAppExitAdActivity.this.scheduleFinish(2000L);
                    }

                    @Override
                    public void onShow(UniAds ads) {
                    }

                    @Override
                    public void onInteraction(UniAds ads) {
                    }
                });
                adHolder.show(JSAppExitAdActivity.this);
                // Full-screen and reward videos from KS get a delayed finish as well
                if(loaded.adsProvider == UniAds.AdsProvider.KS) {
                    UniAds.AdsType type = loaded.adsType;
                    // A KS ad of these two types may call scheduleFinish twice, here and again on
                    // dismiss. Each call cancels the earlier post, so only the last 2000 ms delay
                    // counts.
                    if(type == UniAds.AdsType.FULLSCREEN_VIDEO || type == UniAds.AdsType.REWARD_VIDEO) {
                        JSAppExitAdActivity.this.scheduleFinish(2000L);
                    }
                }
            }
            else {
                JSAppExitAdActivity.this.finish();
            }
        }

        @Override
        public void onFailed() {
            JSAppExitAdActivity.this.finish();
        }
    };

    @Override  // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2114584583);
        ((ImageView) this.findViewById(2114519172)).setVisibility(0);
        EventTrackerHolder.get(ServiceKeys.EVENT_TRACKER).track("event_goodbye_page_show");
        if(!AdConfig.isAdEnabled("app_exit_standalone")) {
            this.scheduleFinish(2000L);
            return;
        }
        AdLoader adLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("app_exit_standalone");
        if(adLoader != null) {
            // Activity and callback are set before load(), so the result reaches adListener.
            WaterfallAdsLoader loader = (WaterfallAdsLoader) adLoader;
            loader.setActivity(this);
            loader.setCallback(this.adListener);
            loader.load();
            return;
        }
        this.scheduleFinish(2000L);
    }

    @Override  // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public final void onDestroy() {
        super.onDestroy();
        // Drops any pending post so it cannot run after the activity is destroyed.
        this.handler.removeCallbacks(this.finishRunnable);
    }

    /**
     * Removing before posting keeps at most one pending post, and each call restarts the delay.
     * Calls at t=0 and t=1000 with 2000 run once, at t=3000. A null delay throws on unboxing.
     */
    public final void scheduleFinish(Long delay) {
        this.handler.removeCallbacks(this.finishRunnable);
        this.handler.postDelayed(this.finishRunnable, ((long)delay));
    }
}
