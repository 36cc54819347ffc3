/*
 * Runs the one-tap optimisation screen. onCreate first asks OneOptViewModel whether a cooldown is
 * active; if so, it jumps straight to the result page. Otherwise it subscribes observer objects to
 * the view model's LiveData, gives the view model's garbage scanner this activity and the shared
 * clean manager, and starts a garbage scan. Permission answers, activity results and restarts all
 * route back into the view model to resume the garbage-clean or WiFi-channel step. openResultPage
 * records the cooldown time and a grade in preferences when not cooling down, then launches the
 * shared result activity and finishes.
 */
package com.weltelio.server.ctssilver.function.opt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager;
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

import java.util.Random;

import app.oneopt.CloseClickListener;
import app.oneopt.CooldownObserver;
import app.oneopt.GarbageScanner;
import app.oneopt.LocationPermissionObserver;
import app.oneopt.MessageObserver;
import app.oneopt.OneOptViewModel;
import app.oneopt.OptTypeObserver;
import app.oneopt.RandomConstants;
import app.oneopt.ResultAdapter;
import app.oneopt.ResultsObserver;
import app.oneopt.BestChannelObserver;
import app.oneopt.StoragePermissionObserver;

import optstate.OptStateTracker;

import prefs.PreferenceStore;
import prefs.PrefsManager;

import app.selmerel.ProtoPreferences;

import tracking.EventTrackerHolder;


import wifi.WifiChannelViewModel;

import app.core.AppContextHolder;
import app.core.GlobalState;

public class JsOneOptActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * This is a snapshot taken once in onCreate. openResultPage uses it to decide whether to write
     * a new cooldown record and passes it on to the result provider.
     */
    public boolean isCoolingDown;

    public LottieAnimationView animationView;

    public AppCompatTextView summaryText;

    public ImageView statusIcon;

    public TextView statusText;

    public ImageView arrowIcon;

    public TextView percentText;

    public TextView tipText;

    public View emptyView;

    public RecyclerView itemList;

    public ImageView backIcon;

    /**
     * Stays null unless something assigns it; openResultPage passes whatever it holds to the
     * result provider.
     */
    public String bestChannel = null;

    public LinearLayoutManager layoutManager;

    public ResultAdapter resultAdapter;

    public OneOptViewModel viewModel;

    /**
     * Created only outside cooldown, so it stays null when the page goes straight to the result.
     */
    public WifiChannelViewModel dataSource;

    /**
     * Results from activities launched with codes 101 or 102 resume the same step as a permission
     * answer; the result code and data are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handlePermissionResult(requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        this.setContentView(R.layout.js_opt_activity);
        viewModel = new ViewModelProvider(this).get(OneOptViewModel.class);
        ImageView topIcon = this.findViewById(R.id.top_icon_iv);
        LinearLayout topLayout = this.findViewById(R.id.top_ll);
        backIcon = this.findViewById(R.id.back_iv);
        TextView titleText = this.findViewById(R.id.title_tv);
        ConstraintLayout contentLayout = this.findViewById(R.id.base_view);
        statusIcon = this.findViewById(R.id.status_iv);
        percentText = this.findViewById(R.id.percent_tv);
        ImageView bottomIcon = this.findViewById(R.id.bottom_iv);
        arrowIcon = this.findViewById(R.id.arrow_iv);
        tipText = this.findViewById(R.id.tip_tv);
        LinearLayout bottomLayout = this.findViewById(R.id.bottom_ll);
        statusText = this.findViewById(R.id.status_tv);
        emptyView = this.findViewById(R.id.empty_view);
        itemList = this.findViewById(R.id.item_list);
        animationView = this.findViewById(R.id.bottom_av);
        summaryText = this.findViewById(R.id.summary_text);

        SystemInfo.setStatusBarStyle(this, true);
        getIntent().getStringExtra("source");
        // Logged on every creation, including the cooldown case that leaves immediately.
        EventTrackerHolder.get(GlobalState.app).track("event_optimize_page_show");
        layoutManager = new LinearLayoutManager(this);
        resultAdapter = new ResultAdapter();
        itemList.setLayoutManager(layoutManager);
        itemList.setAdapter(resultAdapter);
        isCoolingDown = OneOptViewModel.isInCooldown();
        // In cooldown, openResultPage finishes this activity during onCreate, so no observers,
        // scan or back listener are set up.
        if (isCoolingDown) {
            openResultPage();
        } else {
            dataSource = new WifiChannelViewModel();
            ((LiveData)(dataSource.bestChannel)).observe(this, new BestChannelObserver(this));
            ((LiveData) (viewModel.typeLiveData)).observe(this, new OptTypeObserver(this));
            ((LiveData) (viewModel.scanner.resultsLiveData)).observe(this, new ResultsObserver(this));
            ((LiveData) (viewModel.wifiPermissionLiveData)).observe(this, new StoragePermissionObserver(this));
            ((LiveData) (viewModel.doneLiveData)).observe(this, new CooldownObserver(this));
            ((LiveData) (viewModel.permissionRequestLiveData)).observe(this, new LocationPermissionObserver(this));
            ((LiveData) (viewModel.messageLiveData)).observe(this, new MessageObserver(this));

            OneOptViewModel vm = viewModel;
            // The view model's scanner is pointed at this activity and its cancelled flag is
            // cleared. It is then published to the JSGarbageCleanManager singleton before the scan
            // starts.
            GarbageScanner scanner = vm.scanner;
            scanner.activity = this;
            scanner.cancelled.set(false);
            JSGarbageCleanManager.instance.get().scanner = scanner;
            // setValue is synchronous, so from here on onRestart sees GARBAGE_CLEAN as the current
            // step.
            vm.typeLiveData.setValue(JsOneOptType.GARBAGE_CLEAN);
            int perm = vm.scanner.startScan();
            // startScan's result picks the path. A result of 1 posts an empty message and
            // schedules handler message 1069 ten seconds later. A result of 2 posts a
            // storage-permission notice and sets wifiPermissionLiveData to true. Any other value
            // does neither.
            if (perm == 1) {
                vm.messageLiveData.postValue("");
                vm.handler.sendEmptyMessageDelayed(1069, 10000L);
            } else if (perm == 2) {
                vm.messageLiveData.postValue("进行垃圾清理\n需授权存储权限,正在授权……");
                vm.wifiPermissionLiveData.postValue(Boolean.TRUE);
            }

            backIcon.setOnClickListener(new CloseClickListener(this));
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are ignored: code 101 always restarts the garbage clean and code 102
        // always restarts the WiFi-channel step.
        if (requestCode == 101) {
            viewModel.startGarbageClean();
        }
        if (requestCode == 102) {
            viewModel.scheduleWifiChannel();
        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // After the user returns from another activity, the current step from typeLiveData is run
        // again; a null or any other type does nothing.
        JsOneOptType value = (JsOneOptType) ((LiveData) (viewModel.typeLiveData)).getValue();
        if (value == JsOneOptType.GARBAGE_CLEAN) {
            viewModel.startGarbageClean();
        }
        if (value == JsOneOptType.WIFI_CHANNEL) {
            viewModel.scheduleWifiChannel();
        }

    }

    /**
     * Called from onActivityResult. It uses the same code mapping as onRequestPermissionsResult,
     * but with else-if, so at most one step runs.
     */
    public final void handlePermissionResult(int requestCode) {
        if (requestCode == 101) {
            viewModel.startGarbageClean();
        } else if (requestCode == 102) {
            viewModel.scheduleWifiChannel();
        }
    }

    /**
     * Each button calls the matching callback method, if a callback was given, before dismissing.
     * A null callback just closes the dialog.
     */
    public final void showDialog(String message, DialogCallback callback) {
        UpgradeDialog dialog = new UpgradeDialog(this);
        dialog.setContent(message);
        dialog.setActionText(true);
        UpgradeDialog dialog1 = dialog;
        dialog.setActionListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }

                dialog1.dismiss();
            }
        });
        dialog.setCloseListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                }

                dialog1.dismiss();
            }
        });
        dialog.show();
    }

    public final void openResultPage() {
        // Preferences are written only for a real optimisation, so opening the page during
        // cooldown does not push the cooldown start forward.
        if (!isCoolingDown) {
            int state = OneOptViewModel.MSG_NONE;
            // 记录冷却开始时间和本次优化等级
            PreferenceStore.Editor editor = PrefsManager.get(GlobalState.app).getEditor("key1opt_page").edit();
            // Both values go to the "key1opt_page" store through separate editors, and each is
            // applied on its own.
            long currentTimeMillis = System.currentTimeMillis();
            ProtoPreferences.Editor cooldownEditor = (ProtoPreferences.Editor) (Object) editor;
            cooldownEditor.putLong("oneopt_cooldown_time", currentTimeMillis);
            cooldownEditor.apply();
            PreferenceStore.Editor editor1 = PrefsManager.get(GlobalState.app).getEditor("key1opt_page").edit();
            Random random = RandomConstants.random;
            AppContextHolder appContext = AppContextHolder.instance;
            // The grade is highGrade only when both fine location and external-storage write are
            // granted (0 means granted); missing either gives lowGrade.
            int grade = ContextCompat.checkSelfPermission(appContext.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(appContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                    ? RandomConstants.highGrade : RandomConstants.lowGrade;
            ProtoPreferences.Editor gradeEditor = (ProtoPreferences.Editor) (Object) editor1;
            gradeEditor.putInt("oneopt_last_opt_grade", grade);
            gradeEditor.apply();
            OptStateTracker.onOptimizeFinished();
        }

        // The provider carries bestChannel and the cooldown flag to the result screen; this
        // activity finishes right after launching it.
        JsOneOptResultProvider provider = new JsOneOptResultProvider(bestChannel, isCoolingDown);
        JSSingleResultActivity.launch(this, provider);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lets the caller of showDialog react to the confirm button through onConfirm or to the close
     * button through onCancel.
     */
    public interface DialogCallback {
        void onCancel();

        void onConfirm();
    }
}
