/*
 * Hosts the antivirus flow. launch either opens this activity or, when the last scan is recent,
 * goes straight to the antivirus result screen. On creation it sets up the header as a back
 * button, creates the activity-scoped scan state shared with its fragments, shows the first scan
 * fragment and logs a page-show event with the source. Fragments are placed through showFragment,
 * which copies the source and splash flag into their arguments. Back presses open a confirmation
 * dialog instead of closing, and onDestroy detaches the manager's scan listener.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.core.GlobalState;
import app.exitdialog.ExitDialogState;
import app.miui.util.MiuiUtils;
import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import privacy.CommonPrefs;
import tracking.EventTrackerHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class JSAntiVirusActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Thirty minutes in milliseconds, which is 1,800,000; the field is not final, so it can be
     * changed at run time.
     */
    public static long SCAN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

    public TextView headerButton;
    public AuthorityDialogView exitDialog;
    public ScanStateViewModel stateViewModel;
    public boolean launchedFromSplash;

    /**
     * Reads the time the list fragment writes on finishing, and with nothing stored the default 0
     * makes any current clock exceed the interval, so a first run always scans; a scan 10 minutes
     * ago gives 600,000, which is not greater, so the result is false.
     */
    public static boolean isScanExpired() {
        long lastScanTime = ((SharedPreferences) CommonPrefs.common).getLong("anti_virus_time", 0L);
        return System.currentTimeMillis() - lastScanTime > SCAN_INTERVAL_MS;
    }

    public static void launch(Context context, @Nullable String source) {
        // Set on both branches, before deciding which screen to open.
        ExitDialogState.getInstance().pendingExit = true;
        if (isScanExpired()) {
            Intent intent = new Intent(context, JSAntiVirusActivity.class);
            intent.putExtra("source", source);
            // Launches from here always pass the splash flag as false, and onCreate reads it back
            // into launchedFromSplash.
            intent.putExtra("extra_launch_splash", false);
            // CLEAR_TOP brings an existing instance in the task to the front and removes
            // activities above it rather than stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // DEFAULT_MODE is 0, so the result screen shows its already-safe variant.
            JSSingleResultActivity.launch(context, new JSAntiResultProvider(DEFAULT_MODE));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.js_activity_anti);
        headerButton = findViewById(R.id.header_button);

        MiuiUtils miuiUtils = MiuiUtils.INSTANCE;
        miuiUtils.setTransparentStatusBar(this);
        SystemInfo.setStatusBarPadding(headerButton);

        stateViewModel = new ViewModelProvider(this).get(ScanStateViewModel.class);
        launchedFromSplash = getIntent().getBooleanExtra("extra_launch_splash", false);

        int size = (int) (getResources().getDimension(R.dimen.dp_18));
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.js_ic_nav_back);
        // setCompoundDrawablesRelative uses the bounds as already set, so they are fixed here to
        // an 18dp square first.
        drawable.setBounds(0, 0, size,size);
        headerButton.setCompoundDrawablesRelative(drawable, null, null, null);

        headerButton.setOnClickListener(new ClickDispatcher(this, 0));

        // The first screen shown is AntiVirusScanFragment2, a different class from
        // AntiVirusScanFragment.
        showFragment(new AntiVirusScanFragment2());
        Map<String, String> param = new HashMap<>();
        param.put("source", getIntent().getStringExtra("source"));
        EventTrackerHolder.get(GlobalState.app).track("event_antivirus_page_show", param);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AntiVirusManager.Companion companion = AntiVirusManager.Companion;
        AntiVirusManager fetch = companion.getInstance();
        Objects.requireNonNull(fetch);
        // Drops the singleton manager's reference to the scan listener once the activity is gone.
        fetch.scanListener = null;
    }

    public final void showExitDialog() {
        exitDialog = new AuthorityDialogView(this);
        exitDialog.setActionListener(new AntiVirusClickListener(this, 0));
        exitDialog.setCloseListener(new DispatchingClickListener(this, 0));
        // The dialog and its listeners are created on every call, but the dialog is shown and the
        // event logged only while the activity is still alive.
        if (SystemInfo.isActivityAlive(this)) {
            exitDialog.show();
            EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_show");
        }
    }

    public final void showFragment(Fragment fragment) {
        // Skips the fragment transaction once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle bundle = fragment.getArguments();
        // Keeps any arguments the caller already set and adds the source and splash flag on top,
        // overwriting keys with the same names.
        bundle = (bundle == null) ? new Bundle() : bundle;
        bundle.putString("source", getIntent().getStringExtra("source"));
        bundle.putBoolean("extra_launch_splash", launchedFromSplash);
        fragment.setArguments(bundle);

        // commitAllowingStateLoss lets the replace run even after state has been saved, though the
        // change may be lost if the activity is restored.
        fragmentTransaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity by itself and the
        // dialog decides instead.
        showExitDialog();
    }

}
