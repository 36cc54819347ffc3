package com.weltelio.server.ctssilver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.Map;

import ads.core.UniAdsManager;
import app.core.App;
import com.jalritec.module_base.AppBootstrap;
import com.jalritec.module_base.BaseApp;
import com.jalritec.module_base.EventTracker;
import com.jalritec.module_base.PrefChangeListener;
import com.jalritec.module_wifi_monitor.MonitorModule;
import com.zenralix.matrix.ComplianceManager;
import com.zenralix.matrix.MatrixPrefs;
import lazarus.AppContext;
import prefs.PrefsManager;
import tracking.EventTrackerHolder;

/**
 * The delegate that StubApp creates by reflection. It runs the app's per-process start: App and
 * initProcess when the base context is attached, initApp and (in the main and ":app" processes)
 * the ads, crash report, attribution and reporting start when the application is created. The
 * host's other callbacks go to App's reports.
 */
public final class AppDelegate extends LazarusAppDelegate {
    public final AppContext appContext;
    public App app;
    /** Kept here: the store may hold its listeners weakly. */
    public PrefChangeListener complianceListener;

    public AppDelegate(AppContext appContext) {
        super(appContext);
        this.appContext = appContext;
    }

    /** The process name less the package name: "" in the main process, ":app" etc. elsewhere. */
    static String processSuffix(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == android.os.Process.myPid()) name = info.processName;
                }
            }
        }
        String pkg = context.getPackageName();
        return name != null && name.startsWith(pkg) ? name.substring(pkg.length()) : "";
    }

    @Override
    public void onAttachBaseContext(Context base, String jAppClassName) {
        app = new App(appContext);
        app.initProcess(processSuffix(base));
        // 合规钩子尽早装上；默认偏好（如 key_is_verify）变化时按当前配置重新应用
        ComplianceManager.init(app, BaseApp.environment.getConfiguration());
        complianceListener = new PrefChangeListener(app);
        PrefsManager.get(app).getPreferences().registerOnSharedPreferenceChangeListener(complianceListener);
    }

    @Override
    public void onCreateApplication(String jAppClassName) {
        app.initApp();
        // One ad manager per process; it scopes its providers by process itself.
        if (UniAdsManager.instance == null) {
            new UniAdsManager(appContext);
        }
        if (!BaseApp.isMainProcess() && !BaseApp.isAppProcess()) {
            return;
        }
        AppBootstrap.init(BaseApp.environment);
        // While strict verify mode is on, the strict ad configuration is used and the crash
        // report waits; while the Android ID is disabled, it is not the crash-report user id.
        app.setCrashReportInitialized(MatrixPrefs.isStrictVerifyMode(app));
        app.setUserIdSet(MatrixPrefs.isAndroidIdDisabled(app));
        MatrixPrefs.initPreferences(app);
        MatrixPrefs.prefs.registerOnSharedPreferenceChangeListener(app.getPreferenceListener());
        app.loadAdsConfiguration();
        app.initCrashReport();
        app.initAttribution();
        EventTrackerHolder.get(app).listener = new EventTracker();
        new MonitorModule().onInitModule(appContext);
        app.started = true;
        // A policy update that came in before the start runs now.
        BaseApp.BaseMPSPUpdateAction pending = app.mpspUpdateAction;
        if (pending != null) {
            app.mpspUpdateAction = null;
            pending.run();
        }
        app.updateLazarusState();
        app.scheduleAliveReport();
    }

    @Override
    public void onJPushProcessStarted(boolean success, int intentFlags, long cost) {
        app.reportProcessStarted(success);
    }

    @Override
    public void onJActivityLaunched(boolean success, String activityName, int intentFlags, long cost) {
        app.reportActivityLaunched(success, activityName);
    }

    //埋点上报方法
    @Override
    public void onEventOccurred(int eventCode, Map<String, String> values, long time) {
        EventTrackerHolder.get(app).track("event_lazarus_" + eventCode, values);
    }
}
