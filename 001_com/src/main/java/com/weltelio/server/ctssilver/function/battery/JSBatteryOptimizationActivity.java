/*
 * Opens the battery optimization screen or, when an optimization ran within the last 30 minutes,
 * goes straight to the shared result screen. launch makes that choice from a saved timestamp.
 * onCreate binds the views, starts loading a standalone ad and logs the page view with its source.
 * It then wires the back icon, the optimize button and the battery LiveData to helper listeners.
 * Back presses never close the page directly but open a cancel dialog, which onDestroy dismisses
 * along with the LiveData observers.
 */
package com.weltelio.server.ctssilver.function.battery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.clicks.DialogClickListener;
import app.core.GlobalState;
import ads.AdLoader;
import tracking.EventTrackerHolder;
import app.ui.DialogActionClickListener;
import app.ui.ImmersiveActivity;
import app.ui.ActionClickListener;
import app.ui.UiUpdateObserver;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import ads.callback.AdConfig;
import privacy.CommonPrefs;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class JSBatteryOptimizationActivity extends ImmersiveActivity {

    public static final int                 DEFAULT_FLAG = 0;
    public              ImageView           backImageView;
    public              TextView            optimizeBtn;
    public              TextView            textYellow;
    public              TextView            textWhite;
    public              TextView            textGreen;
    public              TextView            tv_content;
    public              TextView            countText;
    public              TextView            tv_battery_title;
    public              TextView            tv_battery_remaining;
    public              BatteryViewModel    viewModel;
    /**
     * Stays null until the first back press, which is why onDestroy checks it before dismissing.
     */
    public              AuthorityDialogView cancelDialog = null;

    @Override
    public final int getLayoutId() {
        return 2114584662;
    }

    /**
     * Logs the click with its location, then routes by the time elapsed since
     * pre_battery_optimizing_time. A missing key reads as 0, so the elapsed time is huge and the
     * screen opens. A run saved 10 minutes ago gives 600000 ms, which is under 1800000, so the
     * result screen shows instead.
     */
    public static void launch(Context context, String str) {
        EventTrackerHolder.get(GlobalState.app)
                .track("event_battery_optimization_click", "location", str);
        CommonPrefs companion = CommonPrefs.INSTANCE;
        String extraSource = JSBatteryOptimizingActivity.EXTRA_SOURCE;
        long lastTime = ((SharedPreferences) CommonPrefs.common).getLong("pre_battery_optimizing_time", 0L);
        // Only optimize again when the last run is older than 30 minutes
        if (System.currentTimeMillis() - lastTime > TimeUnit.MINUTES
                .toMillis(30)) {
            Intent intent = new Intent(context, JSBatteryOptimizationActivity.class);
            // The source is passed under the same key that onCreate reads and that
            // JSBatteryOptimizingActivity names EXTRA_SOURCE.
            intent.putExtra("source", str);
            context.startActivity(intent);
            return;
        }
        // No new run is due, so the completed-state provider is handed to the single result
        // activity.
        JSSingleResultActivity.launch(context, new JSBatteryCompleteProvider());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new BatteryViewModel();
        this.backImageView = findViewById(2114519120);
        this.optimizeBtn = findViewById(2114519423);
        this.textYellow = findViewById(2114519400);
        this.textWhite = findViewById(2114519338);
        this.textGreen = findViewById(2114519332);
        this.tv_content = findViewById(2114519334);
        this.countText = findViewById(2114519330);
        this.tv_battery_title = findViewById(2114519340);
        this.tv_battery_remaining = findViewById(2114519336);
        // Starts loading the finish ad when the page opens. Nothing happens when the placement is
        // disabled or the manager returns no loader.
        if (AdConfig.isAdEnabled("battery_opt_finish_standalone")) {
            AdLoader loader = ads.core.UniAdsManager.instance.createStandaloneLoader("battery_opt_finish_standalone");
            if (loader != null) {
                // Ad width is the screen width minus 32 dp. For example, 1080 px minus 96 px (32
                // dp at 3x density) gives 984 px, and -1 is passed as the height.
                int adWidth = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32);
                // The cast assumes the manager returns a WaterfallAdsLoader; any other loader type
                // would throw ClassCastException here.
                WaterfallAdsLoader waterfallLoader = (WaterfallAdsLoader) loader;
                waterfallLoader.setSize(adWidth, -1);
                // setActivity is called only when isApplicationScope returns false. load runs in both cases.
                if (!waterfallLoader.isApplicationScope()) {
                    waterfallLoader.setActivity(this);
                }
                waterfallLoader.load();
            }
        }
        String stringExtra = getIntent().getStringExtra("source");
        // The source is added only when present, so a launch without it logs the page view with an
        // empty map.
        HashMap hashMap = new HashMap();
        if (stringExtra != null) {
            hashMap.put("source", stringExtra);
        }
        EventTrackerHolder.get(GlobalState.app)
                .track("event_battery_optimization_page_show", hashMap);
        this.backImageView.setOnClickListener(new DialogActionClickListener(this, 0));
        ((LiveData) this.viewModel.batteryInfoLiveData)
                .observe(this, new UiUpdateObserver(this, 0));
        this.optimizeBtn.setOnClickListener(new ActionClickListener(this, stringExtra, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.cancelDialog != null) {
            this.cancelDialog.dismiss();
        }
        ((LiveData) this.viewModel.batteryInfoLiveData).removeObservers(this);
    }

    public final void showCancelDialog() {
        // Each call builds a new dialog and overwrites the field, so onDestroy dismisses only the
        // latest one.
        this.cancelDialog = new AuthorityDialogView(this);
        this.cancelDialog.setActionListener(new ClickDispatcher(this, 2));
        this.cancelDialog.setCloseListener(new DialogClickListener(this, 1));
        // When SystemInfo.isActivityAlive is false, the dialog is built but neither shown nor
        // logged.
        if (SystemInfo.isActivityAlive(this)) {
            this.cancelDialog.show();
            EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_show");
        }
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default finish: back opens the cancel dialog, and leaving the page is left
        // to that dialog's listeners.
        showCancelDialog();
    }
}
