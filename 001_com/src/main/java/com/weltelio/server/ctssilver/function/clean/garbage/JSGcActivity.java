/*
 * Hosts the garbage clean flow. start opens this screen only when more than five minutes have
 * passed since pre_garbage_clean_time; otherwise it shows the result screen with a header.
 * onCreate reads launchSplash and source from the intent and logs the page view. When
 * JSGarbageCleanManager already has garbage, it loads expandable data and observes childItems
 * through GcActivityObserver; otherwise it shows GarbageCleanFragment. Back presses open a cancel
 * dialog, and onDestroy cancels the view model's coroutine work and releases the manager unless
 * the activity is only being recreated.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import ads.AdLoader;
import app.clean.scan.GarbageCleanFragment;
import app.clicks.FinishClickListener;
import app.core.GlobalState;
import app.exitdialog.ExitDialogState;
import app.miui.util.MiuiUtils;
import tracking.EventTrackerHolder;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher;
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener;
import com.weltelio.server.ctssilver.function.clean.CleanViewModel;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import ads.callback.AdConfig;
import privacy.CommonPrefs;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.Job;

public class JSGcActivity extends AppCompatActivity {
  /**
   * Five minutes, 300000 ms, compared against the time saved under pre_garbage_clean_time.
   */
  public static final  long   GARBAGE_CLEAN_INTERVAL = TimeUnit.MINUTES.toMillis(5);
  public static final  int    DEFAULT_FLAG         = 0;

  /**
   * Read from the intent, forwarded to fragments by showFragment and checked by GcFinishRunnable
   * before it opens JSMainActivity.
   */
  public boolean launchSplash;
  public String  source;

  public AuthorityDialogView     cancelDialog;
  public CleanViewModel viewModel;

  /**
   * A missing key reads as 0, so the first call returns true. A clean saved 3 minutes ago gives
   * 180000 ms, which is not over 300000, so the call returns false.
   */
  public static boolean needsGarbageClean() {
    CommonPrefs companion = CommonPrefs.INSTANCE;
    long lastTime = ((SharedPreferences) CommonPrefs.common).getLong("pre_garbage_clean_time", 0L);
    return System.currentTimeMillis() - lastTime
        > GARBAGE_CLEAN_INTERVAL;
  }

  public static void start(@NonNull Context context, @Nullable String str) {
    // The click is logged only when a location is given; the exit dialog flag below is set either
    // way.
    if (str != null) {
      EventTrackerHolder.get(GlobalState.app)
              .track("event_trash_clean_click", "location", str);
    }
    ExitDialogState.getInstance().hasShownExitDialog = true;
    if (needsGarbageClean()) {
      Intent intent = new Intent(context, JSGcActivity.class);
      intent.putExtra("source", str);
      intent.putExtra("extra_launch_splash", false);
      // setFlags overwrites any earlier flags and leaves only FLAG_ACTIVITY_CLEAR_TOP.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
      return;
    }

    // Passing inCd as true selects the fixed message, so the empty size string is never displayed.
    JSSingleResultActivity.launch(context, new JSGcResultHeaderProvider("", true));
  }

  @Override
  public final void onBackPressed() {
    // A fresh dialog is built on each press and stored so onDestroy can dismiss the latest one. It
    // is shown and logged only when SystemInfo.isActivityAlive is true.
    this.cancelDialog = new AuthorityDialogView(this);
    this.cancelDialog.setActionListener(new DispatchingClickListener(this, 2));
    this.cancelDialog.setCloseListener(new ClickDispatcher(this, 3));
    if (SystemInfo.isActivityAlive(this)) {
      this.cancelDialog.show();
      EventTrackerHolder.get(GlobalState.app)
              .track("event_clean_cancel_dialog_show");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle bundle) {
    Class<CleanViewModel> modelClass = CleanViewModel.class;
    super.onCreate(bundle);
    MiuiUtils.INSTANCE.setTransparentStatusBar(this);
    setContentView(getLayoutInflater().inflate(2114584588, null, false));
    Intent intent = getIntent();
    // Without an intent, both fields keep their defaults of false and null.
    if (intent != null) {
      this.launchSplash = intent.getBooleanExtra("extra_launch_splash", false);
      this.source = intent.getStringExtra("source");
    }
    findViewById(2114519171).setOnClickListener(new FinishClickListener(this, 1));
    SystemInfo.setStatusBarPadding(findViewById(2114519098));
    HashMap hashMap = new HashMap();
    String str = this.source;
    // source joins the page-show event only when present.
    if (str != null) {
      hashMap.put("source", str);
    }
    EventTrackerHolder.get(GlobalState.app)
            .track("event_trash_clean_page_show", hashMap);
    this.viewModel = new ViewModelProvider(this).get(modelClass);
    this.viewModel.getCleanGroups();
    if (JSGarbageCleanManager.Companion.getInstance().hasGarbage()) {
      // The observer is bound to this activity's lifecycle, so it stops receiving childItems once
      // the activity is destroyed.
      this.viewModel.loadExpandData();
      ((LiveData) this.viewModel.childItems).observe(this, new GcActivityObserver(this));
      Objects.requireNonNull(this.viewModel);
    } else {
      showFragment(new GarbageCleanFragment());
    }
    // Same standalone finish-ad load as the battery page, sized to the screen width minus 32 dp
    // with -1 as the height.
    if (AdConfig.isAdEnabled("clean_garbage_finish_standalone")) {
      AdLoader loader = ads.core.UniAdsManager.instance.createStandaloneLoader(
              "clean_garbage_finish_standalone");

      if (loader != null) {
        int adWidth = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32);
        WaterfallAdsLoader waterfallLoader = (WaterfallAdsLoader) loader;
        waterfallLoader.setSize(adWidth, -1);
        if (!waterfallLoader.isApplicationScope()) {
          waterfallLoader.setActivity(this);
        }
        waterfallLoader.load();
      }
    }
  }

  @Override
  public final void onDestroy() {
    // Teardown sits in a try so a failure there is only printed and the dialog below is still
    // dismissed. A configuration change keeps the view model and the scan for the new screen.
    super.onDestroy();
    CleanViewModel model = this.viewModel;
    // Throws NullPointerException when onCreate never reached the view model assignment.
    Objects.requireNonNull(model);
    if (!isChangingConfigurations()) try {
      // The job is checked and cancelled first. The dispatcher's work and its children are then
      // cancelled before the dispatcher is closed and the shared manager instance is released.
      Job job = model.job;
      if (job != null) {
        com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.INSTANCE.checkActive(job);
      }
      Job deferred = model.job;
      if (deferred != null) {
        deferred.cancel(null);
      }
      com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.INSTANCE.cancelJob(model.dispatcher, null);
      com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.INSTANCE.cancelChildren(model.dispatcher);
      model.dispatcher.close();
      JSGarbageCleanManager.Companion.release();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    if (this.cancelDialog != null) {
      this.cancelDialog.dismiss();
    }
  }

  public final void showFragment(Fragment fragment) {
    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
    // Guarantees a Bundle exists, so the puts below never hit null arguments.
    if (fragment.getArguments() == null) {
      fragment.setArguments(new Bundle());
    }
    fragment.getArguments().putBoolean("extra_launch_splash", this.launchSplash);
    if (this.source != null) {
      fragment.getArguments().putString("source", this.source);
    }
    // commit is asynchronous and throws IllegalStateException if called after the activity state
    // has been saved.
    beginTransaction.replace(2114519097, fragment).commit();
  }
}
