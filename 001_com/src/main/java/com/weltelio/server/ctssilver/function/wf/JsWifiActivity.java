package com.weltelio.server.ctssilver.function.wf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;

import app.core.GlobalState;
import privacy.CommonPrefs;
import tracking.EventTrackerHolder;
import wifi.BackClickListener;
import wifi.CancelDialogClickListener;
import wifi.CleanCancelConfirmListener;
import wifi.FinishIfSafeRunnable;
import wifi.ProgressTextObserver;
import wifi.ProgressTextUpdater;
import wifi.WifiAnimatorListener;
import wifi.WifiChannelViewModel;

/**
 * Wi-Fi boost: while the boost animation runs, WifiChannelViewModel looks for the least used
 * channel (progressText); when the animation ends the result page opens with that channel. Back
 * pauses the animation behind the cancel dialog, whose action leaves after the finish ad.
 */
public class JsWifiActivity extends AppCompatActivity {
    /** Length of the boost animation. */
    public static final long BOOST_MILLIS = 4000L;

    public ValueAnimator animator;
    public AuthorityDialogView dialog;
    /** Set once the user leaves; the end of the cancelled animation then opens no result. */
    public boolean cancelled;
    /** The recommended channel, as text. */
    public String progressText;
    public TextView statusText;
    /** An ad this page holds; recycled with the page. */
    public UniAds uniAds;
    /** A KS full-screen or reward video was shown on leaving; the page closes once back in front. */
    public boolean rewardShown;
    public JSResultFunType resultType = JSResultFunType.WIFI_OPTIMIZE;
    public final ResultHelper resultHelper = new ResultHelper();

    public static void launch(Context context, @Nullable String source) {
        Intent intent = new Intent(context, JsWifiActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void start(Context context, @Nullable String source) {
        launch(context, source);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_activity_wifi);
        statusText = findViewById(R.id.wifi_status);
        findViewById(R.id.wifi_back).setOnClickListener(new BackClickListener(this));
        EventTrackerHolder.get(GlobalState.app).track("event_channel_optimization_page_show", "source", getIntent().getStringExtra("source"));

        WifiChannelViewModel viewModel = new ViewModelProvider(this).get(WifiChannelViewModel.class);
        viewModel.bestChannel.observe(this, new ProgressTextObserver(this));
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(BOOST_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ProgressTextUpdater(this));
        animator.addListener(new WifiAnimatorListener(this));
        viewModel.loadBestChannel(this);
        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rewardShown) {
            new FinishIfSafeRunnable(this).run();
        }
    }

    @Override
    public void onBackPressed() {
        if (dialog == null) {
            dialog = new AuthorityDialogView(this);
            dialog.setActionListener(new CleanCancelConfirmListener(this));
            dialog.setCloseListener(new CancelDialogClickListener(this));
        }
        animator.pause();
        if (SystemInfo.isActivityAlive(this)) {
            dialog.show();
            EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_show");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (uniAds != null) {
            uniAds.recycle();
        }
    }

    /**
     * Counts each boost run for the home page's "提升上网速度" card (count_wifi).
     */
    public static final class ResultHelper {
        public void prepare(Activity activity) {
            CommonPrefs.writer.putLong("count_wifi", CommonPrefs.common.getLong("count_wifi", 0L) + 1);
        }
    }
}
