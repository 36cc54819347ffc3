/*
 * Shows the in-progress battery optimization screen with a fixed status text while a
 * BatteryOptimizingTimer counts down. onCreate binds the views, creates a main-thread Handler and
 * starts the timer. Both back presses and the back icon lead to a cancel dialog rather than
 * closing the page. onDestroy cancels the timer so it stops ticking once the activity is gone.
 */
package com.weltelio.server.ctssilver.function.battery;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.clicks.ActionClickListener;
import app.clicks.ShortcutClickListener;
import app.core.GlobalState;
import tracking.EventTrackerHolder;
import app.ui.ActionClickListener2;
import app.ui.BatteryOptimizingTimer;
import app.ui.ImmersiveActivity;
import app.ui.ResultRunnable;
import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;

import java.util.concurrent.TimeUnit;

public class JSBatteryOptimizingActivity extends ImmersiveActivity {
    /**
     * Thirty minutes, 1800000 ms. The field is not final, so any code may reassign it.
     */
    public static        long                OPTIMIZE_INTERVAL = TimeUnit.MINUTES.toMillis(30);
    /**
     * Intent extra key for the launch source; it matches the literal key that
     * JSBatteryOptimizationActivity.launch writes.
     */
    public static        String              EXTRA_SOURCE   = "source";
    public               AuthorityDialogView cancelDialog;
    public               LinearLayout        backIv;
    public               TextView            tv_content;
    public               CountDownTimer      countDownTimer;
    public               Handler             handler        = null;
    /**
     * Built with the activity itself during field initialization, before onCreate runs.
     */
    public final         ResultRunnable      finishHandler = new ResultRunnable(this, 0);

    @Override
    public final int getLayoutId() {
        return 2114584663;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.tv_content = findViewById(2114519424);
        this.backIv = findViewById(2114519252);
        getIntent().getStringExtra(EXTRA_SOURCE);
        handler = new Handler(Looper.getMainLooper());
        this.tv_content.setText(getString(2114846805));
        this.backIv.setOnClickListener(new ActionClickListener2(this, 0));
        // start returns the same timer, which is kept so onDestroy can cancel it.
        this.countDownTimer = new BatteryOptimizingTimer(this).start();
    }

    public final void showCancelDialog() {
        this.cancelDialog = new AuthorityDialogView(this);
        this.cancelDialog.setActionListener(new ActionClickListener(this, 1));
        this.cancelDialog.setCloseListener(new ShortcutClickListener(this, 1));
        if (SystemInfo.isActivityAlive(this)) {
            this.cancelDialog.show();
            EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_show");
        }
    }

    @Override
    public final void onBackPressed() {
        showCancelDialog();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps pending ticks and the finish callback from
        // reaching a destroyed activity.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
