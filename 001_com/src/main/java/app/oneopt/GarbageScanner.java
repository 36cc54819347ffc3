/*
 * Runs the one-opt garbage scan and publishes its progress as a list of text rows. startScan
 * checks that the activity is alive and that storage permission is granted, then queues ScanTask
 * on a single background thread. It also arms a 5-second main-thread timer. Location callbacks are
 * posted to the main thread and replace the list with one location row until that timer fires. The
 * timer then sets cancelled, appends the completion row and republishes the list, and later
 * location rows are dropped.
 */
package app.oneopt;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.core.AppContextHolder;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.clean.garbage.ScanListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GarbageScanner implements ScanListener {

    /**
     * Set by the 5-second timer and not cleared in this class, so once a scan has timed out, this
     * instance ignores later location rows.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public FragmentActivity activity = null;

    public MutableLiveData<List<ScanResultItem>> resultsLiveData = new MutableLiveData<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public NoopScanListener scanListener = new NoopScanListener();

    public final void onLocationFound(@Nullable String str) {
        if (str != null) {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // The check runs on the main thread after posting, so a row that arrives after
                    // the timeout cannot overwrite the completion list.
                    if (GarbageScanner.this.cancelled.get() == false) {
                        ArrayList<ScanResultItem> arrayList = new ArrayList<>();
                        arrayList.add(new ScanResultItem("检测位置:" + str, null));
                        GarbageScanner.this.resultsLiveData.setValue(arrayList);
                    }
                }
            });
        }
    }

    // Returns 0 if the activity is gone, 1 if the scan started, 2 if storage permission is missing.
    public final int startScan() {
        int status = 0;
        if (activity != null && SystemInfo.isActivityAlive(activity)) {
            boolean hasPermission = false;
            int result = ContextCompat.checkSelfPermission(AppContextHolder.instance.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (result == 0) hasPermission = true;
            if (hasPermission) {
                executor.execute(new ScanTask());
                status = 1;
            } else {
                status = 2;
            }
        }
        if (status == 1) {
            this.mainHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    GarbageScanner.this.cancelled.set(true);
                    // The value is null when no location row arrived within 5 seconds, and then
                    // the list holds only the completion row.
                    List ret = GarbageScanner.this.resultsLiveData.getValue();
                    if (ret == null) {
                        ret = new ArrayList<ScanResultItem>();
                    }
                    ret.add(new ScanResultItem());
                    // Location updates are also applied on the main thread, so setValue is used.
                    GarbageScanner.this.resultsLiveData.setValue(ret);
                }
            }, 5000);
        }
        return status;
    }

    public final void release() {
        // After shutdown the executor rejects new tasks with RejectedExecutionException, so
        // startScan must not run again on this instance.
        executor.shutdown();
    }

}
