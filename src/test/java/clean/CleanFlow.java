package clean;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import apptest.AppFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;

/** What the cleaning tests share: files on the storage, installed apps, the main screen, waiting for the scans. */
public final class CleanFlow {
    /** A file of the given size under the external storage, as the app that owns it would leave it. */
    public static File file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(AppFlow.app().getPackageManager()).installPackage(info);
    }

    /** The main screen with storage and location granted, past its first-run dialog; tab 1 is the tools tab. */
    public static JSMainActivity main(int tab) {
        return main(tab, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The main screen with the given permissions granted, past its first-run dialog. */
    public static JSMainActivity main(int tab, String... permissions) {
        shadowOf(AppFlow.app()).grantPermissions(permissions);
        AppFlow.app().getSharedPreferences("splash", 0).edit().putBoolean("has_shown_welcome", true).commit();
        JSMainActivity main = (JSMainActivity) AppFlow.start(new Intent(AppFlow.app(), JSMainActivity.class));
        AppFlow.idle(Duration.ofMillis(100));
        if (tab == 1) main.viewHolder.bottomMenu.setSelectedItemId(R.id.main_navigation_feature);
        AppFlow.idle(Duration.ofMillis(100));
        return main;
    }

    /** The Wi-Fi scan results hold one network, on the given frequency. */
    public static void router(int frequency) {
        ScanResult router = new ScanResult();
        router.SSID = "home";
        router.BSSID = "00:11:22:33:44:55";
        router.frequency = frequency;
        WifiManager wifi = (WifiManager) AppFlow.app().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(router));
    }

    /** Lets the scan threads run, and the screen's clock move by step ms at a time, until the condition holds. */
    public static void until(long step, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
            AppFlow.idle(Duration.ofMillis(step));
        }
        throw new AssertionError("timed out");
    }

    /** The next screen a running job opens. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(300, () -> (next[0] = AppFlow.nextStarted()) != null);
        return next[0];
    }

    public static boolean shows(Activity activity, String text) {
        return AppFlow.visibleTexts(activity).contains(text);
    }

    /** Taps the row or tile that shows the text. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row, tile or button under the root (a screen's or a dialog's window) that shows the text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppFlow.idle(Duration.ofMillis(100));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
