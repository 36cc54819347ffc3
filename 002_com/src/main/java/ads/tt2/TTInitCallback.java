/*
 * Completes the plugin's asynchronous SDK initialization. Under the plugin's lock it clears
 * initializing and moves the queued requests into a local list, emptying the queue. On success it
 * stores the ad manager and replays each queued request through checkAvailable. On failure it
 * reports an analytics event and fails the queued requests through InitFailRunnable. Either way
 * the follow-up runs directly when already on the main thread, and otherwise is posted to handler.
 */
package ads.tt2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ads.core.AdUtils;

public final class TTInitCallback implements TTAdSdk.InitCallback {
    public final TTAdPlugin plugin;
    public final Handler handler;

    public TTInitCallback(TTAdPlugin plugin, Handler handler) {
        this.plugin = plugin;
        this.handler = handler;
    }

    @Override
    public final void success() {
        List<TTAdPlugin.PendingAdRequest> pending = new ArrayList<>();

        // The requests are copied inside the lock and handled outside it, so checkAvailable never
        // runs while the plugin lock is held.
        synchronized (plugin) {
            plugin.initializing = false;
            plugin.adManager = TTAdSdk.getAdManager();

            pending.addAll(plugin.pendingRequests);
            plugin.pendingRequests.clear();
        }

        Runnable invokePendingRunnable = () -> {
            for (TTAdPlugin.PendingAdRequest p : pending) {
                plugin.checkAvailable(p.adType, p.loader, p.placement, p.index, p.callback);
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            invokePendingRunnable.run();
        } else {
            handler.post(invokePendingRunnable);
        }

        Log.d("UniAds", "TTAdSdk.init success:" + plugin.adManager);
    }

    @Override
    public final void fail(int code, String message) {
        Log.e("UniAds", "TTAdSdk.init fail: code:" + code + " " + message);

        SimpleDateFormat format = AdUtils.dateFormat;
        AdUtils.EventBuilder eventBuilder =
                new AdUtils.EventBuilder("event_ttplugin_init_failed");
        eventBuilder.put("code", code);
        eventBuilder.put("message", message);
        eventBuilder.report();

        List<TTAdPlugin.PendingAdRequest> pending = new ArrayList<>();

        // The failure path takes the same lock and clears the same queue as success, but leaves
        // adManager untouched.
        synchronized (plugin) {
            plugin.initializing = false;

            pending.addAll(plugin.pendingRequests);
            plugin.pendingRequests.clear();
        }

        Runnable postErrorRunnable = new InitFailRunnable(code, message, pending);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            postErrorRunnable.run();
        } else {
            handler.post(postErrorRunnable);
        }
    }
}
