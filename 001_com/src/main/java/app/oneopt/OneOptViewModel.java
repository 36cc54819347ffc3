/*
 * Drives the one-opt sequence as a main-thread step machine. startGarbageClean runs the scan,
 * handler messages then move on to the Wi-Fi channel step, and that step finally posts
 * doneLiveData. Progress reaches the activity's observers through LiveData: status text, the
 * current step type, a location-request flag and a done signal. isInCooldown compares a stored
 * timestamp with a ten-minute window. onCleared drops pending messages and detaches from the
 * shared garbage-clean controller.
 */
package app.oneopt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppContextHolder;
import app.core.GlobalState;
import prefs.PrefsManager;
import prefs.PreferenceStore;

import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager;
import com.weltelio.server.ctssilver.function.opt.JsOneOptType;

import java.util.concurrent.TimeUnit;

public final class OneOptViewModel extends ViewModel {

    public GarbageScanner scanner;
    public Handler handler;
    public MutableLiveData<String> messageLiveData;
    public MutableLiveData<JsOneOptType> typeLiveData;
    public MutableLiveData<Boolean> wifiPermissionLiveData;
    public MutableLiveData<Boolean> permissionRequestLiveData;
    public MutableLiveData<Boolean> doneLiveData;

    public static final int MSG_NONE = 0;
    public static final long COOLDOWN_MS;
    private static final int MSG_REQUEST_PERM = 1069;
    private static final int MSG_PERM_RESULT = 1070;
    private static final int MSG_EXIT = 1071;
    private static final int MSG_WIFI_RESULT = 1088;

	public OneOptViewModel() {
        this.scanner = new GarbageScanner();
        this.messageLiveData = new MutableLiveData<>();
        this.typeLiveData = new MutableLiveData<>();
        this.wifiPermissionLiveData = new MutableLiveData<>();
        this.permissionRequestLiveData = new MutableLiveData<>();
        this.doneLiveData = new MutableLiveData<>();

        // Bound to the main looper, so code reached from handleMessage may call setValue directly.
        this.handler = new Handler(Looper.getMainLooper()) {

            @Override
            public final void handleMessage(@NonNull Message msg) {
                // The three permission codes all lead to the Wi-Fi step, and MSG_WIFI_RESULT ends
                // the sequence.
                switch (msg.what) {
                    case MSG_REQUEST_PERM:
                    case MSG_PERM_RESULT:
                    case MSG_EXIT:
                        OneOptViewModel.this.checkWifiPermission();
                        break;
                    case MSG_WIFI_RESULT:
                        OneOptViewModel.this.doneLiveData.postValue(Boolean.TRUE);
                }
            }
        };
    }

    public static boolean isInCooldown() {
        PreferenceStore store = PrefsManager.get(GlobalState.app).getEditor("key1opt_page");
        long ret = store.getLong("oneopt_cooldown_time", 0L);
        // A stored time of 0 or less means no cooldown was recorded.
        if (ret <= 0L) {
            return false;
        }
        // Example: a time stored 3 minutes ago gives 180000 < 600000, so true; 12 minutes ago
        // gives 720000, so false.
        return (System.currentTimeMillis() - ret) < COOLDOWN_MS;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // A null token removes every pending step message, so no LiveData update follows the
        // clear.
        this.handler.removeCallbacksAndMessages(null);
        this.scanner.activity = null;
        JSGarbageCleanManager.Controller controller = JSGarbageCleanManager.instance;
        controller.getScanner().removeListener(this.scanner.scanListener);
        controller.release();
    }

    /**
     * Must run on the main thread because typeLiveData uses setValue. Without location permission
     * it only posts the prompt text and raises permissionRequestLiveData.
     */
    public final void checkWifiPermission() {
        this.typeLiveData.setValue(JsOneOptType.WIFI_CHANNEL);
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(AppContextHolder.instance.getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            hasPermission = false;
        }
        if (hasPermission) {
            this.messageLiveData.postValue("");
            this.scheduleWifiChannel();
        } else {
            this.messageLiveData.postValue("进行WiFi信道优化\n需授权定位权限 正在授权……");
            this.permissionRequestLiveData.postValue(Boolean.TRUE);
        }
    }

    public final void startGarbageClean() {
        int result = this.scanner.startScan();
        // Status 1 means the scan is running, so the Wi-Fi step starts after 10 s. Status 2 means
        // no storage permission, so it moves on after 1 s. Status 0 means the activity is gone and
        // nothing is scheduled.
        if (result == 1) {
            this.messageLiveData.postValue("");
            this.handler.sendEmptyMessageDelayed(MSG_REQUEST_PERM, 10000L);
        } else if (result == 2) {
            this.messageLiveData.postValue("未能进行垃圾清理");
            this.handler.sendEmptyMessageDelayed(MSG_REQUEST_PERM, 1000L);
        }
    }

    public final void scheduleWifiChannel() {
        boolean hasPermission;
        int result = ContextCompat.checkSelfPermission(AppContextHolder.instance.getContext(), "android.permission.ACCESS_FINE_LOCATION");
        hasPermission = result == 0;
        // setValue applies at once, so the failure text set next replaces the cleared message
        // right away.
        this.messageLiveData.setValue("");
        if (hasPermission) {
            this.handler.sendEmptyMessageDelayed(MSG_WIFI_RESULT, 2000L);
        } else {
            this.messageLiveData.setValue("未能进行WiFi信道优化");
            this.handler.sendEmptyMessageDelayed(MSG_WIFI_RESULT, 1000L);
        }
    }

    static {
        // TimeUnit gives 10 × 60 × 1000 = 600000 ms.
        COOLDOWN_MS = TimeUnit.MINUTES.toMillis(10L);
    }
}
