/*
 * Runs the splash screen. If Policy.checker reports the policy as shown, it opens the
 * privacy-policy screen instead. Otherwise it logs a splash event and either loads an express
 * splash ad into the container or schedules the move to the main screen. Every exit goes through
 * gotoMainDelayed, which posts a SplashTimeoutTask. That task opens the main activity at once if
 * the splash is resumed, or sets pendingGoto so that onResume does it, so the next screen is never
 * started from a paused splash. Exits where no ad was shown keep the splash up for three seconds
 * from startTime, while an ad dismissal or failure moves on immediately.
 */
package com.weltelio.server.ctssilver.function.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.callback.AdConfig;
import callback.AdCallback;
import ads.AdCallback2;
import ads.AdLoadCallback;
import ads.AdLoader;


import app.core.GlobalState;

import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.extActivity.JSPrivacyPolicyActivity;

import java.util.HashMap;

import privacy.Policy;

import tracking.EventTrackerHolder;

public class JsSplashActivity extends AppCompatActivity implements AdLoadCallback<AdCallback>, AdCallback2 {

    public long startTime = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LinearLayout adContainer;
    public boolean gotoMain = true;

    public String source = "launcher";

    public boolean resumed = false;
    public boolean pendingGoto = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Lays the content out under the status bar and makes the bar transparent, so the
            // splash fills the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_splash);

        ImageView vIcon = findViewById(R.id.iv_logo);
        TextView vText = findViewById(R.id.tv_logo_name);
        TextView sloganText = findViewById(R.id.tv_slogan);
        adContainer = findViewById(R.id.container);

        // When this check is true, the policy activity opens and the splash finishes without
        // logging or loading anything.
        if (Policy.checker.isPolicyShown(this)) {
            Intent intent = new Intent(this, JSPrivacyPolicyActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        if (getIntent() != null) {
            gotoMain = getIntent().getBooleanExtra("EXTRA_GOTO_MAIN", true);
            source = getIntent().getStringExtra("GOTO_MAIN_SOURCE");
            // Falls back to "launcher" when the GOTO_MAIN_SOURCE extra is missing or empty.
            if (TextUtils.isEmpty(source)) source = "launcher";
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("goto_main", gotoMain);
        params.put("source", source);
        EventTrackerHolder.get(GlobalState.app).track("event_splash", params);

        // startTime is the base for both the three-second minimum in gotoMainDelayed and the
        // duration logged in onDestroy.
        startTime = System.currentTimeMillis();

        if (AdConfig.isAdEnabled("splash_express")) {
            AdLoader adLoader = ads.core.UniAdsManager.instance.createExpressLoader("splash_express");
            if (adLoader != null) {
                WaterfallAdsLoader loader = (WaterfallAdsLoader) (Object) adLoader;
                // setActivity is called only when isApplicationScope is false. setCallback and startLoad are always called on the loader.
                if (!loader.isApplicationScope()) {
                    loader.setActivity(this);
                }
                loader.setCallback(this);
                loader.startLoad(10000L);
            } else {
                // With no loader there is no ad, but the splash still waits out its three-second
                // minimum.
                gotoMainDelayed(true);
            }
        } else {
            gotoMainDelayed(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The time in milliseconds since startTime, taken as an absolute value and logged as a
        // string.
        long contentTime = Math.abs(System.currentTimeMillis() - startTime);
        EventTrackerHolder.get(GlobalState.app)
                .track("event_splash_exit", "continued_time", String.valueOf(contentTime));
    }

    @Override
    public final void onShow(UniAds ad) {

    }

    @Override
    public final void onDismiss(UniAds ad) {
        if(ad != null) ad.recycle();
        // The user has already seen the ad, so no minimum delay is added.
        gotoMainDelayed(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Carries out, once, a SplashTimeoutTask that fired while the splash was paused.
        if(pendingGoto) {
            pendingGoto = false;
            gotoMainActivity();
        }
    }

    @Override
    public final void onFailed() {
        // Nothing loaded, so the three-second minimum still applies.
        gotoMainDelayed(true);
    }

    public final void onAdFailed(UniAds ad) {
        if(ad != null) ad.recycle();
        gotoMainDelayed(false);
    }

    @Override
    public final void onLoaded(AdsHolder<AdCallback> holder) {
        if(holder == null) {
            gotoMainDelayed(true);
            return;
        }
        final com.zenralix.uniads.loader.LoadedAdsHolder loaded = (com.zenralix.uniads.loader.LoadedAdsHolder) (Object) holder;
        if(loaded.get() == null) {
            gotoMainDelayed(true);
            return;
        }
        ((AdCallback) loaded.get()).setCallback(this);
        final View adView = ((AdCallback) loaded.get()).getView();
        if (adView == null) {
            gotoMainDelayed(true);
            return;
        }

        // The ad view replaces whatever the container held and fills it; from here, moving on
        // waits for the ad's dismiss or failure callback.
        adContainer.removeAllViews();
        adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Keeps the splash visible for at least 3 seconds when addInterval is set
    public final void gotoMainDelayed(boolean addInterval) {
        final long delay;
        if(addInterval) {
            // For example, 1200 ms after startTime, remains is 1800, so the task runs at the
            // 3-second mark; after 4500 ms, remains is -1500 and the delay is clamped to 0.
            long remains = 3000 - Math.abs(System.currentTimeMillis() - startTime);
            delay = remains >= 0 ? remains : 0;
        } else {
            delay = 0;
        }
        // Each call posts a new task, and none of the earlier tasks is cancelled.
        handler.postDelayed(new SplashTimeoutTask(this), delay);
    }

    public final void gotoMainActivity() {
        if (!SystemInfo.isActivityAlive(this)) {
            return;
        }
        Intent intent = new Intent(this, JSMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the splash, so pressing back on the main screen does not return to it.
        finish();
    }

}
