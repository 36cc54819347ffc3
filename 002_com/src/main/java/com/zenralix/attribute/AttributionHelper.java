/*
 * Fetches the app's install attribution from a server, keyed by device ids, and keeps it in the
 * attribute_helper preference store. A Handler on the main looper drives each cycle. Message 6
 * starts or queues a request, and IdsCollectTask then gathers OAID and GAID on the single-thread
 * executor and sends 1. Message 1 adds the Android id and IMEI and may skip a recent unchanged
 * result; 2 and 3 call startAttribution, whose worker task posts 4 on an answer or 5 on failure.
 * requestType marks the running cycle, while currentRequestType records a request that arrived
 * during it and makes the cycle restart through scheduleRequest.
 */
package com.zenralix.attribute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenralix.attribute.nano.AttributeProto;
import com.zenralix.matrix.HttpClient;
import com.zenralix.matrix.MatrixPrefs;

import app.device.info.DeviceInfoBuilder;
import app.device.info.ImeiCollector;
import app.selmerel.FileLocker;
import app.selmerel.ProtoPreferences;
import prefs.PrefsManager;
import prefs.PreferenceStore;
import threads.ThreadUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * All fields are changed on the main thread except ids.oaid and ids.gaid, which IdsCollectTask
 * sets on the executor before it sends message 1.
 */
public final class AttributionHelper {
    // An unchanged, valid attribution is not requested again within this interval
    public static final long UPDATE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);

    /**
     * Read only by forceUpdate, which does nothing while this is null.
     */
    public static AttributionHelper instance;

    public final Context context;
    public final String appKey;
    /**
     * Ids of the current cycle; compared with the saved ids to decide whether a request can be
     * skipped, and saved with every answer handled by message 4.
     */
    public final IdsInfo ids;
    /**
     * Core size 0, at most one thread and an unbounded queue, so id collection and network tasks
     * run one at a time in submission order and the thread ends as soon as the queue is empty.
     */
    public final ThreadPoolExecutor executor;
    /**
     * Held around each network request made by startAttribution and released in its finally block.
     */
    public final FileLocker lockFile;
    public final Handler handler;
    public final ConnectivityReceiver connectivityReceiver;
    public final AttributionCallback callback;
    public final PreferenceStore prefs;

    /**
     * Failures in a row for the current cycle; reset to 0 on an answer, on a skip, on giving up
     * and by scheduleRequest.
     */
    public int retryCount;
    /**
     * True while connectivityReceiver is registered, so a second call cannot register it twice.
     */
    public boolean waitingForNetwork;
    /**
     * Type of the running cycle; IDLE means no cycle runs and message 6 may start one.
     */
    public AttributionRequestType requestType;
    /**
     * Request that arrived while a cycle was running; any value other than IDLE makes messages 1,
     * 4 and 5 and startAttribution restart through scheduleRequest.
     */
    public AttributionRequestType currentRequestType;
    /**
     * Last valid attribution, loaded from the store at construction and replaced only by a new
     * valid, different result in message 4.
     */
    public AttributionStore.Attribute attribute;

    public AttributionHelper(Context context, AttributionCallback callback, String appKey) {
        // Both start IDLE so the message 6 sent at the end of the constructor starts a routine
        // cycle.
        this.currentRequestType = this.requestType = AttributionRequestType.IDLE;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Set when message 4 stored a new attribution, or when message 6 carries a
                // non-zero arg1 asking for a forced cycle.
                boolean found = false;
                switch (msg.what) {
                    // Sent by IdsCollectTask after OAID and GAID are filled in.
                    case 1:
                        // If a new update request is received while processing, reschedule
                        if (currentRequestType != AttributionRequestType.IDLE) {
                            AttributionHelper.this.scheduleRequest();
                            return;
                        }

                        // Android id is collected only when it is not disabled
                        String androidId = "";
                        // Settings.Secure, then Settings.System, then Build.SERIAL read by
                        // reflection are each tried only while the value is still empty.
                        if (!MatrixPrefs.isAndroidIdDisabled(context)) {
                            try {
                                androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                            } catch (Exception ignored) {
                            }
                            if (TextUtils.isEmpty(androidId)) {
                                try {
                                    androidId = Settings.System.getString(context.getContentResolver(), "android_id");
                                } catch (Exception ignored) {
                                }
                            }
                            if (TextUtils.isEmpty(androidId)) {
                                // Fall back to the device serial number
                                try {
                                    Field serialField = Build.class.getDeclaredField("SERIAL");
                                    serialField.setAccessible(true);
                                    androidId = (String) serialField.get(null);
                                } catch (Exception ignored) {
                                }
                            }
                            // The settings lookups and Field.get can give null; it is turned into
                            // an empty string so this id is never null in ids.
                            if (androidId == null) {
                                androidId = "";
                            }
                        }
                        ids.androidId = androidId;

                        // IMEI is collected only when it is not disabled and the phone state may be read
                        String imei = "";
                        // Skipped when MatrixPrefs reports strict verify mode.
                        if (!MatrixPrefs.isStrictVerifyMode(context)) {
                            try {
                                // Apps targeting below API 23 get install-time permissions, so the
                                // runtime check only matters from 23; 0 is
                                // PackageManager.PERMISSION_GRANTED.
                                if (context.getApplicationInfo().targetSdkVersion < 23
                                        || context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                                    imei = ImeiCollector.getDeviceIds(context);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        ids.imei = imei;
                        Log.e("AttributionHelper", "handleCollectIds: " + ids.toString());

                        // Ids saved by the last message 4, with null for any key never written.
                        IdsInfo idsB = new IdsInfo(prefs);

                        // Whether to update the attribution
                        long fuzzyUpdateTimeDelta = 0L;

                        // If the current initiated task is a non-forced task, we detect whether the installation attribution has been successfully updated.
                        // If it is valid, and the AndroidId, imei, oaid, gaid has not changed,
                        // we will not send the attribution request (set the expiration time plus
                        // 1 hour from the time the attribution was updated)
                        if (requestType != AttributionRequestType.FORCE_UPDATE) {
                            // Because ids equals idsB here, the last clause holds only when the
                            // current ids are not all empty; an organic or invalid stored result
                            // never allows a skip.
                            if (attribute.isValid() && !"organic".equalsIgnoreCase(attribute.mediaSource) && ids.equals(idsB) && (!idsB.isEmpty() || !ids.isEmpty())) {
                                fuzzyUpdateTimeDelta = UPDATE_INTERVAL_MILLIS;
                            }
                        }

                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: a last update at 10:00 plus a 1-hour delta gives 11:00; at
                        // 10:30 that is ahead of now by 30 minutes, so the cycle ends, while at
                        // 11:05 it is behind now and the request goes ahead. A saved time in the
                        // future puts it more than 1 hour ahead, which also lets the request go
                        // ahead.
                        long pUpdateTime = prefs.getLong("previous_update_time", 0L) + fuzzyUpdateTimeDelta;
                        if (fuzzyUpdateTimeDelta != 0L && pUpdateTime >= currentTimeMillis && pUpdateTime - currentTimeMillis <= UPDATE_INTERVAL_MILLIS) {
                            // currentRequestType needs no reset since it was checked as IDLE at
                            // the top of this case.
                            requestType = AttributionRequestType.IDLE;
                            retryCount = 0;
                            return;
                        }

                        // The network step goes through message 2 so startAttribution makes its
                        // checks on this thread.
                        handler.sendEmptyMessage(2);
                        return;
                    case 2:
                        startAttribution();
                        return;
                    // Sent by ConnectivityReceiver once a network is up; clearing the flag lets
                    // startAttribution continue.
                    case 3:
                        waitingForNetwork = false;
                        startAttribution();
                        return;
                    case 4:
                        // Save attribution and id
                        AttributionStore.Attribute ac = msg.obj != null ? (AttributionStore.Attribute) msg.obj : null;
                        // The cycle ends here whatever the answer.
                        requestType = AttributionRequestType.IDLE;
                        retryCount = 0;

                        // Ids and update time are saved on every answer, so the skip check in
                        // message 1 measures from this moment even when no attribution came back.
                        ProtoPreferences.Editor id = (ProtoPreferences.Editor) prefs.edit();
                        id.putStringItem("gaid", ids.gaid);
                        id.putStringItem("android_id", ids.androidId);
                        id.putStringItem("imei", ids.imei);
                        id.putStringItem("oaid", ids.oaid);
                        id.putLongItem("previous_update_time", System.currentTimeMillis());

                        // An equal result is not saved again and fires no callback; an invalid or
                        // missing one keeps the previous attribute.
                        if (ac != null && ac.isValid() && !ac.equals(attribute)) {
                            Log.e("AttributionHelper", "AttributeSuccess, ids: " + ids.toString() + " attribute: " + ac.toString());
                            found = true;

                            id.putStringItem("media_source", ac.mediaSource);
                            id.putStringItem("click_time", ac.clickTime);
                            id.putStringItem("install_time", ac.installTime);
                            id.putStringItem("ad_site_id", ac.adSiteId);
                            id.putStringItem("ad_plan_id", ac.adPlanId);
                            id.putStringItem("ad_campaign_id", ac.adCampaignId);
                            id.putStringItem("ad_creative_id", ac.adCreativeId);
                            // Saved as JSON text, which the AttributionStore.Attribute constructor
                            // parses back.
                            id.putStringItem("extra_info", ac.extraInfo.toString());
                            id.putStringItem("mt_Params", ac.mtParams);
                            attribute = ac;
                        }
                        // One commit covers the ids, the time and any attribution fields.
                        id.commitChanges();

                        // Broadcast attribution callbacks when new valid attributions are retrieved
                        if (found) {
                            callback.onAttribute(attribute);
                        }

                        // If a new update request is received while processing, reschedule
                        if (currentRequestType != AttributionRequestType.IDLE) {
                            AttributionHelper.this.scheduleRequest();
                        }
                        return;
                    // Sent by the worker task when the request throws or the server reports
                    // failure.
                    case 5:
                        // If a new update request is received while processing, reschedule
                        if (currentRequestType != AttributionRequestType.IDLE) {
                            AttributionHelper.this.scheduleRequest();
                            return;
                        }

                        // Retries repeat only the network step through message 2, reusing the ids
                        // collected for this cycle.
                        retryCount = retryCount + 1;
                        if (retryCount < 5) {
                            // Schedule a new request for retry
                            long j = (long) Math.pow(2.0, (double) retryCount) * 1000L;
                            handler.sendEmptyMessageDelayed(2, j);
                        } else {
                            // Give up after the maximum number of retries
                            requestType = currentRequestType = AttributionRequestType.IDLE;
                            retryCount = 0;

                            Log.e("AttributionHelper", "AttributionFailure, ids: " + ids.toString());
                        }
                        return;
                    // Sent by the constructor with arg1 0 and by forceUpdate with arg1 1.
                    case 6:
                        if (msg.arg1 != 0) {
                            found = true;
                        }
                        // A cycle is running: record the request so that cycle restarts
                        // afterwards; a forced request is never downgraded to routine.
                        if (requestType != AttributionRequestType.IDLE) {
                            currentRequestType = found || currentRequestType == AttributionRequestType.FORCE_UPDATE ? AttributionRequestType.FORCE_UPDATE : AttributionRequestType.ROUTINE_UPDATE;
                        } else {
                            // No cycle is running: start one by collecting OAID and GAID on the
                            // executor.
                            requestType = found ? AttributionRequestType.FORCE_UPDATE : AttributionRequestType.ROUTINE_UPDATE;
                            executor.submit(new IdsCollectTask(AttributionHelper.this));
                        }
                }
            }
        };
        this.connectivityReceiver = new ConnectivityReceiver();

        this.context = context;
        this.callback = callback;
        this.appKey = appKey;
        // An empty store is filled once from the platform SharedPreferences file of the same name,
        // so values already in that file stay readable.
        this.prefs = PrefsManager.get(context).getEditor("attribute_helper");
        if (this.prefs.getAll().isEmpty()) {
            this.prefs.copyFrom(context.getSharedPreferences("attribute_helper", Context.MODE_MULTI_PROCESS));
        }

        this.retryCount = 0;
        this.ids = new IdsInfo();
        // Loaded before the first cycle so message 1 can compare against it.
        this.attribute = new AttributionStore.Attribute(this.prefs);

        this.executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>());

        // Created once in the app's files directory and wrapped by lockFile.
        File attrLockFile = context.getFileStreamPath("attribution.lock");
        if (!attrLockFile.exists()) {
            try {
                attrLockFile.createNewFile();
            } catch (Throwable ignored) {
            }
        }

        this.lockFile = new FileLocker(attrLockFile);
        if (this.attribute.isValid()) {
            // A stored valid attribution is delivered through the handler at once, before any new
            // request completes.
            handler.post(() -> callback.onAttribute(attribute));
        }
        handler.sendEmptyMessage(6);
    }

    /**
     * Asks for a forced cycle, which ignores the one-hour reuse of an unchanged attribution; a
     * running cycle is restarted as forced at its next step.
     */
    public static void forceUpdate() {
        if (instance != null) {
            instance.handler.obtainMessage(6, 1, 0).sendToTarget();
        }
    }

    /**
     * False when there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Restarts from id collection with the retry count cleared, forced if either the running or
     * the queued request was forced.
     */
    public final void scheduleRequest() {
        AttributionRequestType currentRequestType = this.currentRequestType;

        // If currentRequestType or requestType is a forced attribution task, the task that is scheduled is a forced attribution
        AttributionRequestType forceUpdate = AttributionRequestType.FORCE_UPDATE;
        boolean is = currentRequestType == forceUpdate || this.requestType == forceUpdate;
        this.requestType = currentRequestType = AttributionRequestType.IDLE;
        this.currentRequestType = AttributionRequestType.IDLE;
        this.retryCount = 0;
        this.requestType = !is ? AttributionRequestType.ROUTINE_UPDATE : AttributionRequestType.FORCE_UPDATE;
        this.executor.submit(new IdsCollectTask(this));
    }

    /**
     * Runs on the main thread, called from messages 2 and 3.
     */
    public final void startAttribution() {
        // If a new update request is received while processing, reschedule
        if (this.currentRequestType != AttributionRequestType.IDLE) {
            scheduleRequest();
            return;
        }

        // The receiver is already registered; message 3 will call this again once connected.
        if (this.waitingForNetwork) {
            return;
        }

        // No internet, waiting
        if (!isNetworkConnected(this.context)) {
            this.waitingForNetwork = true;
            this.context.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            return;
        }

        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                // The lock is held through the whole request and released in finally whatever the
                // outcome.
                FileLocker.LockHolder acquireLock = lockFile.acquireLock();

                Context context = AttributionHelper.this.context;
                IdsInfo idsInfo = AttributionHelper.this.ids;
                ThreadUtils.checkWorkerThread();

                AttributeProto.AttributeRequest attributionRequest = new AttributeProto.AttributeRequest();
                attributionRequest.androidId = idsInfo.androidId;
                attributionRequest.gaid = idsInfo.gaid;
                attributionRequest.oaid = idsInfo.oaid;
                attributionRequest.imei = idsInfo.imei;
                boolean z = false;
                try {
                    String packageName = context.getPackageName();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    // Equal times mean the app has not been updated since it was installed.
                    if (packageInfo.lastUpdateTime == packageInfo.firstInstallTime) {
                        z = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attributionRequest.newInstall = z;

                long j = 0;
                try {
                    String packageName2 = context.getPackageName();
                    PackageInfo packageInfo2 = context.getPackageManager().getPackageInfo(packageName2, 0);
                    j = packageInfo2.firstInstallTime;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Sent as decimal milliseconds since the epoch, or 0 when the package lookup
                // failed.
                attributionRequest.firstInstallTime = String.valueOf(j);
                attributionRequest.deviceInfo = DeviceInfoBuilder.buildDeviceInfo(context);
                // null when the system property is unset.
                attributionRequest.userAgent = System.getProperty("http.agent");

                try {
                    HttpClient.Result httpResult = HttpClient.sendProtoDefault(
                            AttributionHelper.this.context,
                            AttributionHelper.this.appKey,
                            attributionRequest,
                            AttributeProto.AttributeResponse.class
                    );

                    // A body maps field by field into a new Attribute; extra entries go into
                    // extraInfo, where a repeated key keeps its last value.
                    if (httpResult.hasResult()) {
                        AttributeProto.AttributeResponse response = (AttributeProto.AttributeResponse) httpResult.body;
                        AttributionStore.Attribute attribute = new AttributionStore.Attribute();

                        attribute.mediaSource = response.mediaSource;
                        attribute.clickTime = response.clickTime;
                        attribute.installTime = response.installTime;
                        attribute.adSiteId = response.adSiteId;
                        attribute.adPlanId = response.adPlanId;
                        attribute.adCampaignId = response.adCampaignId;
                        attribute.adCreativeId = response.adCreativeId;
                        attribute.mtParams = response.mtParams;
                        AttributeProto.AttributeResponse.ExtraEntry[] extraEntries = response.extra;
                        if (extraEntries != null) {
                            for (AttributeProto.AttributeResponse.ExtraEntry extraEntry : extraEntries) {
                                attribute.extraInfo.put(extraEntry.key, extraEntry.value);
                            }
                        }
                        handler.obtainMessage(4, attribute).sendToTarget();
                    } else {
                        // A failed request is retried
                        if (!httpResult.isSuccess()) {
                            throw new Exception("Server Return Failure");
                        }
                        // Success without a body still ends the cycle and records the update time.
                        handler.obtainMessage(4, null).sendToTarget();
                    }
                } catch (Throwable th) {
                    // Retried up to 5 times and if it still doesn't succeed, give up
                    handler.sendEmptyMessage(5);
                } finally {
                    acquireLock.release();
                }
            }
        });
    }

    /**
     * Identifiers a request carries; the no-argument form starts empty and is filled during a
     * cycle, the store form holds the last saved values.
     */
    public static final class IdsInfo {
        public String gaid;
        public String androidId;
        public String imei;
        public String oaid;

        public IdsInfo() {
        }

        public IdsInfo(PreferenceStore store) {
            gaid = store.getString("gaid", null);
            androidId = store.getString("android_id", null);
            imei = store.getString("imei", null);
            oaid = store.getString("oaid", null);
        }

        /**
         * True only when every id is null or empty.
         */
        public final boolean isEmpty() {
            return TextUtils.isEmpty(gaid)
                    && TextUtils.isEmpty(androidId)
                    && TextUtils.isEmpty(imei)
                    && TextUtils.isEmpty(oaid);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            IdsInfo idsInfo = (IdsInfo) other;
            return Objects.equals(gaid, idsInfo.gaid)
                    && Objects.equals(androidId, idsInfo.androidId)
                    && Objects.equals(imei, idsInfo.imei)
                    && Objects.equals(oaid, idsInfo.oaid);
        }

        @Override
        public final String toString() {
            return "IdsInfo{" +
                    "gaid='" + gaid + '\'' +
                    ", androidId='" + androidId + '\'' +
                    ", imei='" + imei + '\'' +
                    ", oaid='" + oaid + '\'' +
                    '}';
        }
    }

    /**
     * FORCE_UPDATE differs from ROUTINE_UPDATE only by bypassing the one-hour skip in message 1.
     */
    public enum AttributionRequestType {
        IDLE,
        ROUTINE_UPDATE,
        FORCE_UPDATE
    }

    /**
     * Registered only while waiting for a network; it unregisters itself on the first broadcast
     * that finds a connection, so later changes are ignored.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (isNetworkConnected(context)) {
                context.unregisterReceiver(this);
                AttributionHelper.this.handler.sendEmptyMessage(3);
            }
        }
    }
}
