/*
 * Uploads locally queued analytics events to a remote sync endpoint and keeps per-user and
 * per-event property state in JSON files between uploads. A main-thread Handler runs the sync task
 * once at startup after 30 seconds, then every 30 seconds while connected and again each time
 * connectivity returns; a connectivity receiver starts and stops this schedule. Each sync runs on
 * a single-worker executor while holding `eventLock` for its whole run. It drains the numbered
 * backlog files in batches of up to 50 entries, rewrites identity and properties into each event,
 * and gzips, Base64-encodes and posts the batch. Only after the server accepts a batch are its
 * files deleted and the changed state files saved.
 */
package com.zenralix.tdsdk.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AtomicFile;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.selmerel.FileLocker;

import com.zenralix.matrix.ComplianceConfiguration;
import com.zenralix.matrix.ComplianceManager;
import com.zenralix.matrix.HttpClient;
import com.zenralix.matrix.MatrixPrefs;
import com.zenralix.matrix.compliance.JavaHook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.skyscreamer.jsonassert.JSONCompareMode;

import org.skyscreamer.jsonassert.JSONCompareResult;
import org.skyscreamer.jsonassert.comparator.DefaultComparator;

public final class TTAdPlugin {
    public final Context context;
    /**
     * Core size 0, max 1 and an unbounded queue give at most one worker thread, so sync tasks
     * queued by the handler run one after another and never overlap.
     */
    public final ThreadPoolExecutor executor;
    public final ConnectivityManager connectivityManager;
    /**
     * Taken from the backlog store; held only around reading a batch and around deleting its
     * files, so the store is not locked while the network request runs.
     */
    public final FileLocker lockProvider;
    public final BacklogStore storage;
    public final String syncUrl;
    public final String appId;
    /**
     * Holds the `#distinct_id` and `#account_id` used to stamp events and the
     * `install_event_reported` flag.
     */
    public final File configFile;
    /**
     * Properties merged into every track-type event, replaced as a whole by flag-3 backlog
     * entries.
     */
    public final File eventPropsFile;
    /**
     * Keys set by `user_setOnce`; any key in this file is skipped by the other user operations.
     */
    public final File userOncePropsFile;
    /**
     * Held for the whole sync task, so the four state files are read and written by one sync at a
     * time.
     */
    public final FileLocker eventLock;
    public final File userPropsFile;

    /**
     * The handler, sync task and receiver are built first because the final lines of the
     * constructor schedule the handler and register the receiver, and those can call back into
     * them.
     */
    public TTAdPlugin(final Context context, final String url, final String app, final BacklogStore storage, final FileLocker eventLock) {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(@NonNull final Message msg) {
                // What 1 requests one sync now and drops duplicate pending requests; what 2 is the
                // periodic sync that reschedules itself every 30 seconds.
                switch (msg.what) {
                    case 1: {
                        TTAdPlugin.this.handler.removeMessages(1);
                        TTAdPlugin.this.executor.submit(TTAdPlugin.this.syncTask);
                        break;
                    }
                    // Removing pending 2 messages before re-posting keeps at most one periodic
                    // message queued, so repeated triggers do not stack up extra timers.
                    case 2: {
                        TTAdPlugin.this.executor.submit(TTAdPlugin.this.syncTask);
                        TTAdPlugin.this.handler.removeMessages(2);
                        TTAdPlugin.this.handler.sendEmptyMessageDelayed(2, 30000L);
                        break;
                    }
                }
            }
        };
        // Loops batch by batch until the backlog is empty or an upload fails. Work on a batch is
        // done on copies of the state, and the copies are persisted only after the server accepts
        // the batch.
        this.syncTask = new Runnable() {
            @Override
            public final void run() {
                final NetworkInfo activeNetworkInfo = TTAdPlugin.this.connectivityManager.getActiveNetworkInfo();
                // Without a connected network nothing is read or locked; the next handler message
                // retries.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    return;
                }
                final FileLocker.LockHolder lock = TTAdPlugin.this.eventLock.acquireLock();
                try {
                    // A missing or unreadable file comes back as an empty object, so the first
                    // sync starts from empty state.
                    JSONObject content = readJsonFile(TTAdPlugin.this.configFile);
                    JSONObject neededData = readJsonFile(TTAdPlugin.this.eventPropsFile);
                    JSONObject userAttrs = readJsonFile(TTAdPlugin.this.userPropsFile);
                    JSONObject onceAttrs = readJsonFile(TTAdPlugin.this.userOncePropsFile);
                    // Seeds identity from shared preferences only when the config file has no
                    // `#distinct_id` yet.
                    fillIdentity(TTAdPlugin.this, content);
                    while (true) {
                        // Set to 1 once a `ta_app_install` event has been taken into this batch,
                        // so a second one in the same batch is dropped.
                        int runtimeFlags = 0;
                        // Fresh copies each round, so a failed upload leaves `content`,
                        // `neededData`, `userAttrs` and `onceAttrs` as the last accepted state.
                        final JSONObject configCopy = copyJson(content);
                        JSONObject propsCopy = copyJson(neededData);
                        final JSONObject userCopy = copyJson(userAttrs);
                        final JSONObject onceCopy = copyJson(onceAttrs);
                        final FileLocker.LockHolder backlogLock = TTAdPlugin.this.lockProvider.acquireLock();
                        EventBatch batch;
                        try {
                            batch = loadBatch(TTAdPlugin.this);
                        } finally {
                            backlogLock.release();
                        }
                        // No numbered backlog files left, or none could be listed: the sync ends
                        // normally and `lock` is released in the finally block.
                        if (batch == null) {
                            return;
                        }
                        JSONArray payload = new JSONArray();
                        Iterator<EventReporter.BacklogEntry> it = batch.events.iterator();
                        while (it.hasNext()) {
                            EventReporter.BacklogEntry backlogEvent = it.next();
                            // Entries are replayed in file order. Flags 1–3 only change identity
                            // or properties for the entries after them, flag 0 is an event, and
                            // any other flag is skipped.
                            switch (backlogEvent.flags) {
                                // Sets the distinct id only when none is known yet, so once set it
                                // stays for the rest of the batch; an empty payload removes the
                                // key.
                                case 1: {
                                    if (!configCopy.has("#distinct_id")) {
                                        try {
                                            if (backlogEvent.payload != null && backlogEvent.payload.length > 0) {
                                                configCopy.put("#distinct_id", new String(backlogEvent.payload));
                                                break;
                                            }
                                            configCopy.remove("#distinct_id");
                                            break;
                                        } catch (JSONException ignored) {
                                            break;
                                        }
                                    }
                                    break;
                                }
                                // Unlike flag 1, the account id is always overwritten, and an
                                // empty or null payload clears it, so later events carry no
                                // `#account_id`.
                                case 2: {
                                    try {
                                        if (backlogEvent.payload != null && backlogEvent.payload.length > 0) {
                                            configCopy.put("#account_id", new String(backlogEvent.payload));
                                            break;
                                        }
                                        configCopy.remove("#account_id");
                                        break;
                                    } catch (JSONException ignored2) {
                                        break;
                                    }
                                }
                                // Replaces the whole event-property set; an unparsable payload
                                // resets it to empty instead of keeping the old set.
                                case 3: {
                                    try {
                                        propsCopy = new JSONObject(new String(backlogEvent.payload));
                                    }
                                    catch (Throwable t2) {
                                        propsCopy = new JSONObject();
                                    }
                                    break;
                                }
                                // An unparsable event payload becomes an empty object, which has
                                // no `#type`, matches no branch below and is dropped from the
                                // payload.
                                case 0: {
                                    JSONObject event;
                                    try {
                                        event = new JSONObject(new String(backlogEvent.payload));
                                    }
                                    catch (Throwable t3) {
                                        event = new JSONObject();
                                    }
                                    // Identity fields written into the event itself are discarded
                                    // and replaced by the identity current at this point in the
                                    // batch.
                                    event.remove("#distinct_id");
                                    event.remove("#account_id");
                                    final String did = configCopy.optString("#distinct_id");
                                    final String aid = configCopy.optString("#account_id");
                                    if (!TextUtils.isEmpty(did)) {
                                        try {
                                            event.put("#distinct_id", did);
                                        } catch (JSONException ignored3) {}
                                    }
                                    if (!TextUtils.isEmpty(aid)) {
                                        try {
                                            event.put("#account_id", aid);
                                        } catch (JSONException ignored4) {}
                                    }
                                    final String type = event.optString("#type");
                                    // Updates the user copy with every key not locked by set-once.
                                    // The event is sent only if the copy now differs from the user
                                    // state the batch started with, so a batch whose sets leave
                                    // the values unchanged uploads none of them.
                                    if (TextUtils.equals(type, "user_set")) {
                                        final JSONObject props3 = event.optJSONObject("properties");
                                        if (props3 == null) {
                                            break;
                                        }
                                        final Iterator<String> iterator2 = props3.keys();
                                        while (iterator2.hasNext()) {
                                            final String key = iterator2.next();
                                            if (!onceCopy.has(key)) {
                                                try {
                                                    userCopy.put(key, props3.get(key));
                                                } catch (JSONException ignored15) {}
                                            }
                                        }
                                        // Because the comparison is against the state at batch
                                        // start, once one `user_set` has changed something, later
                                        // `user_set` events in the same batch are also sent.
                                        if (!jsonEquals(userAttrs, userCopy)) {
                                            payload.put(event);
                                            break;
                                        }
                                        break;
                                    }
                                    else if (TextUtils.equals(type, "user_setOnce")) {
                                        final JSONObject props3 = event.optJSONObject("properties");
                                        if (props3 == null) {
                                            break;
                                        }
                                        int onceAdded = 0;
                                        final Iterator<String> iterator2 = props3.keys();
                                        while (iterator2.hasNext()) {
                                            final String key = iterator2.next();
                                            if (!onceCopy.has(key)) {
                                                try {
                                                    onceCopy.put(key, props3.get(key));
                                                    onceAdded = 1;
                                                }
                                                catch (JSONException ignored16) {
                                                    continue;
                                                }
                                            }
                                        }
                                        if (onceAdded != 0) {
                                            payload.put(event);
                                            break;
                                        }
                                        break;
                                    }
                                    else if (TextUtils.equals(type, "user_add")) {
                                        final JSONObject props3 = event.optJSONObject("properties");
                                        if (props3 != null) {
                                            final Iterator<String> iterator2 = props3.keys();
                                            while (iterator2.hasNext()) {
                                                final String key = iterator2.next();
                                                if (!onceCopy.has(key)) {
                                                    final Object old = userCopy.opt(key);
                                                    try {
                                                        userCopy.put(key, addNumbers(old, props3.get(key)));
                                                    } catch (JSONException ignored17) {}
                                                }
                                            }
                                        }
                                        payload.put(event);
                                        break;
                                    }
                                    else if (TextUtils.equals(type, "user_del")) {
                                        payload.put(event);
                                        break;
                                    }
                                    else if (TextUtils.equals(type, "user_unset")) {
                                        final JSONObject props3 = event.optJSONObject("properties");
                                        if (props3 != null) {
                                            final Iterator<String> iterator2 = props3.keys();
                                            while (iterator2.hasNext()) {
                                                final String key = iterator2.next();
                                                if (!onceCopy.has(key)) {
                                                    userCopy.remove(key);
                                                }
                                            }
                                        }
                                        payload.put(event);
                                        break;
                                    }
                                    else if (TextUtils.equals(type, "user_append")) {
                                        final JSONObject props3 = event.optJSONObject("properties");
                                        if (props3 != null) {
                                            final Iterator<String> iterator2 = props3.keys();
                                            while (iterator2.hasNext()) {
                                                final String key = iterator2.next();
                                                if (!onceCopy.has(key)) {
                                                    JSONArray append = userCopy.optJSONArray(key);
                                                    try {
                                                        final JSONArray vals = props3.getJSONArray(key);
                                                        if (append == null) {
                                                            append = new JSONArray();
                                                        }
                                                        for (int i = 0; i < vals.length(); ++i) {
                                                            append.put(vals.get(i));
                                                        }
                                                        userCopy.put(key, append);
                                                    }
                                                    catch (JSONException ex) {}
                                                }
                                            }
                                        }
                                        payload.put(event);
                                        break;
                                    }
                                    else if (TextUtils.equals(type, "track") || TextUtils.equals(type, "track_update") || TextUtils.equals(type, "track_overwrite")) {
                                        final String evtName = event.optString("#event_name");
                                        if (TextUtils.equals(evtName, "ta_app_install")) {
                                            // the install event is sent at most once
                                            if (content.optBoolean("install_event_reported", false) || runtimeFlags != 0) {
                                                // `continue` moves to the next backlog entry,
                                                // dropping this install event because one was
                                                // already reported or is already in this batch.
                                                continue;
                                            }
                                            runtimeFlags = 1;
                                        }
                                        final JSONObject currentProps = event.optJSONObject("properties");
                                        try {
                                            // The current event-property set is the base and the
                                            // event's own properties override it key by key.
                                            event.put("properties", mergeProperties(TTAdPlugin.this, currentProps, propsCopy));
                                        } catch (JSONException ignored18) {}
                                        payload.put(event);
                                        // Here `continue` has the same effect as `break`: the next
                                        // entry is handled. Event types outside the branches above
                                        // reach no `payload.put` and are dropped.
                                        continue;
                                    }
                                }
                            }
                        }
                        // Envelope of the upload: the event array, the app id and the send time in
                        // epoch milliseconds.
                        JSONObject jsonObject2 = new JSONObject();
                        try {
                            jsonObject2.put("data", payload);
                            jsonObject2.put("#app_id", TTAdPlugin.this.appId);
                            jsonObject2.put("#flush_time", System.currentTimeMillis());
                        } catch (JSONException jsonException) {
                            return;
                        }
                        // On failure the loop ends with the backlog files and state files
                        // untouched, so the same entries are rebuilt and retried on the next sync.
                        boolean outcome = compress(TTAdPlugin.this, jsonObject2.toString(), payload.length());
                        if (!outcome) {
                            return;
                        }
                        // Deletes every file taken into the batch, including files whose entry
                        // could not be read and so added no event.
                        final FileLocker.LockHolder deleteLock = TTAdPlugin.this.lockProvider.acquireLock();
                        try {
                            for (final File backlogFile : (ArrayList<File>) batch.files) {
                                backlogFile.delete();
                            }
                        } finally {
                            deleteLock.release();
                        }
                        // The install flag is stored only after the batch holding the install
                        // event was accepted, so a failed upload lets it be sent again.
                        if (runtimeFlags != 0) {
                            try {
                                configCopy.put("install_event_reported", true);
                            } catch (JSONException ignored10) {}
                        }
                        // Each state file is written only when its copy changed, and the in-memory
                        // baseline moves forward so the next batch compares against what was just
                        // saved.
                        if (!jsonEquals(content, configCopy)) {
                            writeJson(TTAdPlugin.this.configFile, configCopy);
                            content = configCopy;
                        }
                        if (!jsonEquals(neededData, propsCopy)) {
                            writeJson(TTAdPlugin.this.eventPropsFile, propsCopy);
                            neededData = propsCopy;
                        }
                        if (!jsonEquals(userAttrs, userCopy)) {
                            writeJson(TTAdPlugin.this.userPropsFile, userCopy);
                            userAttrs = userCopy;
                        }
                        if (!jsonEquals(onceAttrs, onceCopy)) {
                            writeJson(TTAdPlugin.this.userOncePropsFile, onceCopy);
                            onceAttrs = onceCopy;
                        }
                    }
                }
                finally {
                    lock.release();
                }
            }
        };
        // On connect, triggers a sync now and restarts the 30-second schedule; on disconnect it
        // cancels the periodic message while a pending what-1 message is left queued.
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(final Context context, final Intent intent) {
                final NetworkInfo activeNetworkInfo = TTAdPlugin.this.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    TTAdPlugin.this.handler.removeMessages(1);
                    TTAdPlugin.this.handler.sendEmptyMessage(1);
                    TTAdPlugin.this.handler.removeMessages(2);
                    TTAdPlugin.this.handler.sendEmptyMessageDelayed(2, 30000L);
                }
                else {
                    TTAdPlugin.this.handler.removeMessages(2);
                }
            }
        };
        this.context = context;
        // "connectivity" is the value of `Context.CONNECTIVITY_SERVICE`.
        this.connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        // Uploads go to the given base URL with "/sync" appended.
        this.syncUrl = url + "/sync";
        this.appId = app;
        this.storage = storage;
        this.lockProvider = storage.lock;
        this.eventLock = eventLock;
        // The keep-alive is 5000 nanoseconds, so the idle worker thread ends almost at once and a
        // new one starts for the next task.
        this.executor = new ThreadPoolExecutor(0, 1, 5000L, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>());
        this.configFile = context.getFileStreamPath("td_config.json");
        this.eventPropsFile = context.getFileStreamPath("td_event_properties.json");
        this.userPropsFile = context.getFileStreamPath("td_user_properties.json");
        this.userOncePropsFile = context.getFileStreamPath("td_user_once_properties.json");
        // First periodic sync 30 seconds after construction, whether or not a connectivity
        // broadcast arrives.
        this.handler.sendEmptyMessageDelayed(2, 30000L);
        context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Main-looper handler; its messages only queue `syncTask` on the executor, so no file or
     * network work runs on the main thread.
     */
    public final Handler handler;
    public final Runnable syncTask;
    public final BroadcastReceiver receiver;

    /**
     * Collects up to 50 backlog entries in ascending numeric file-name order, for example files
     * 12, 3 and 7 are read as 3, 7, 12. With 120 files three rounds take 50, 50 and 20. Returns
     * null when there is nothing to send.
     */
    public static EventBatch loadBatch(final TTAdPlugin plugin) {
        final BacklogStore storage = plugin.storage;
        final SparseArray<File> sorted = new SparseArray<File>();
        final File[] listFiles = storage.directory.listFiles();
        if (listFiles != null) {
            for (final File file2 : listFiles) {
                try {
                    // `SparseArray` keeps its keys sorted, so `valueAt(i)` walks the files by
                    // ascending number.
                    sorted.put(Integer.parseInt(file2.getName()), file2);
                }
                catch (Throwable t2) {
                    // files without a numeric name are not backlog entries
                }
            }
        }
        if (sorted.size() == 0) {
            return null;
        }
        final EventBatch batch = new EventBatch();
        // The limit counts entries read, not files, so unreadable files do not use up the 50 slots
        // but are still added to `files`.
        for (int i = 0; i < sorted.size() && batch.events.size() < 50; ++i) {
            try {
                final File file = sorted.valueAt(i);
                // The file is added before it is read, so a file that fails to read is still
                // deleted after a successful upload.
                batch.files.add(file);
                final EventReporter.BacklogEntry e = plugin.storage.readEntry(file);
                batch.events.add(e);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Null also when the file list has no numbered names, which the caller treats as an empty
        // backlog.
        return batch.files.isEmpty() ? null : batch;
    }

    /**
     * Fills `#distinct_id` and `#account_id` from the shared preferences named by the prefix plus
     * the app id with spaces removed. It also marks the install event as reported when the named
     * database exists.
     */
    public static void fillIdentity(final TTAdPlugin plugin, final JSONObject content) {
        if (content.has("#distinct_id")) {
            return;
        }
        // Mode 4 is `Context.MODE_MULTI_PROCESS`.
        final SharedPreferences sp = plugin.context.getSharedPreferences(new StringBuilder("com.thinkingdata.analyse")
                .append(plugin.appId.replace(" ", "")).toString(), 4);
        final String did = sp.getString("identifyID", null);
        if (!TextUtils.isEmpty(did)) {
            try {
                content.put("#distinct_id", did);
            }
            catch (JSONException ignored) {}
        }
        final String aid = sp.getString("loginID", null);
        if (!TextUtils.isEmpty(aid)) {
            try {
                content.put("#account_id", aid);
            }
            catch (JSONException ignored2) {}
        }
        // A database with this name on the device counts as proof that the install event was
        // already reported, so `ta_app_install` is suppressed.
        if (plugin.context.getDatabasePath("thinkingdata").exists()) {
            try {
                content.put("install_event_reported", true);
            }
            catch (JSONException ignored3) {}
        }
    }

    /**
     * Any failure, such as a missing file or invalid JSON, yields an empty object rather than an
     * exception.
     */
    public static JSONObject readJsonFile(final File file) {
        final AtomicFile af = new AtomicFile(file);
        JSONObject obj;
        try {
            obj = new JSONObject(new String(af.readFully()));
        }
        catch (Throwable t) {
            obj = new JSONObject();
        }
        return obj;
    }

    /**
     * `AtomicFile` writes to a new file and swaps it in on `finishWrite`; `failWrite` discards a
     * partial write so the previous contents stay. Errors are printed and not passed on.
     */
    public static void writeJson(final File file, final JSONObject json) {
        final AtomicFile af = new AtomicFile(file);
        try {
            final FileOutputStream out = af.startWrite();
            try {
                out.write(json.toString().getBytes());
                af.finishWrite(out);
            }
            catch (Throwable t) {
                af.failWrite(out);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deep copy by serializing and parsing, so edits to the copy never touch the original.
     */
    public static JSONObject copyJson(final JSONObject json) {
        JSONObject obj;
        try {
            obj = new JSONObject(json.toString());
        }
        catch (JSONException e) {
            obj = new JSONObject();
        }
        return obj;
    }

    /**
     * Equal means the same keys and values in both objects; `NON_EXTENSIBLE` does not check array
     * order, so {"a":[1,2]} equals {"a":[2,1]}. A comparison error counts as different, which
     * triggers a write.
     */
    public static boolean jsonEquals(final JSONObject a, final JSONObject b) {
        try {
            final DefaultComparator comparator = new DefaultComparator(JSONCompareMode.NON_EXTENSIBLE);
            final JSONCompareResult result = new JSONCompareResult();
            comparator.compareJSON("", a, b, result);
            return result.passed();
        }
        catch (JSONException e) {
            return false;
        }
    }

    /**
     * Packs and posts one batch and returns whether the batch may be deleted. True means an empty
     * batch, a batch that cannot be packed, or a server reply of HTTP 200 whose JSON body has
     * `code` 0.
     */
    public static boolean compress(final TTAdPlugin plugin, final String bodyText, final int logCount) {
        // An empty payload sends nothing and counts as success, so its backlog files are still
        // deleted.
        if (logCount == 0) {
            return true;
        }
        final String encoded;
        try {
            GZIPOutputStream gzipStream = null;
            try {
                final ByteArrayOutputStream raw = new ByteArrayOutputStream();
                gzipStream = new GZIPOutputStream(raw);
                gzipStream.write(bodyText.getBytes());
                gzipStream.close();
                // The body sent is the Base64 text of the gzipped JSON, posted as "text/plain".
                encoded = new String(Base642.encode(raw.toByteArray()));
            }
            finally {
                if (gzipStream != null) {
                    gzipStream.close();
                }
            }
        }
        catch (Throwable t) {
            // a batch that cannot be packed is treated as sent
            t.printStackTrace();
            return true;
        }
        final HashMap<String, String> reqHeaders = new HashMap<String, String>();
        reqHeaders.put("TA-Integration-Type", "Java");
        reqHeaders.put("TA-Integration-Version", "1.0.8-SNAPSHOT");
        // The event count in the header is the number of events actually placed in `payload`, not
        // the number of backlog entries.
        reqHeaders.put("TA-Integration-Count", Integer.toString(logCount));
        reqHeaders.put("TA-Integration-Extra", "Android");
        final Context context = plugin.context;
        final String url = plugin.syncUrl;
        final byte[] body = encoded.getBytes();
        final WeakHashMap<Call, HttpClient.CallRecord> calls = HttpClient.ongoingCalls;
        // Whether the user agreement was accepted, together with the network action in the
        // compliance configuration, decides which request path is taken.
        final boolean granted = MatrixPrefs.isUserAgreementAllowed(context);
        final ComplianceConfiguration.ACTION action = ComplianceManager.complianceConfig.networkAction;
        Pair<Integer, byte[]> result = null;
        // When the action does not pass and the agreement is missing, the code logs a trace or
        // throws, then posts through `postRestricted`.
        if (!action.isPass() && !granted) {
            if (action.shouldLog()) {
                JavaHook.printTrace();
            } else if (action.shouldThrow()) {
                // The exception leaves `compress` and the sync task; the finally blocks in
                // `syncTask` release both locks, and nothing is deleted or saved.
                throw new ComplianceConfiguration.ComplianceException();
            }
            result = HttpClient.postRestricted(url, reqHeaders, "text/plain", body);
        } else {
            if (action.shouldLog() && !granted) {
                JavaHook.printTrace();
            }
            try {
                // An `IOException` leaves `result` null, which makes this method return false so
                // the batch is retried.
                result = HttpClient.post(url, reqHeaders, "text/plain", body, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any status other than 200, an empty body, or a body without an integer `code` gives
        // false.
        if (result != null && ((Integer)result.first).intValue() == 200 && result.second != null) {
            try {
                final JSONObject json = new JSONObject(new String(result.second));
                return json.getInt("code") == 0;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Copies all attributes first and then the event's properties, so event keys win. For example,
     * attributes {"a":1,"b":2} and event {"b":3} give {"a":1,"b":3}. A null `eventProps` gives a
     * copy of the attributes.
     */
    public static JSONObject mergeProperties(final TTAdPlugin plugin, final JSONObject eventProps, final JSONObject attributes) {
        final JSONObject result = new JSONObject();
        final Iterator<String> attributeKeys = attributes.keys();
        while (attributeKeys.hasNext()) {
            final String key = attributeKeys.next();
            try {
                result.put(key, attributes.get(key));
            }
            catch (JSONException ex) {}
        }
        if (eventProps != null) {
            final Iterator<String> eventKeys = eventProps.keys();
            while (eventKeys.hasNext()) {
                final String key = eventKeys.next();
                try {
                    result.put(key, eventProps.get(key));
                }
                catch (JSONException ex2) {}
            }
        }
        return result;
    }

    /**
     * Sums two values for `user_add` at the widest type either one has, checking Double, Float,
     * Long, Integer, Short and then Byte in that order. For example, Integer 3 and Double 1.5 give
     * Double 4.5.
     */
    public static Number addNumbers(final Object a, final Object b) {
        if (!(a instanceof Number)) {
            // When the stored value is missing or not a number, the new value replaces it, and 0
            // is returned if neither is a number; a non-numeric new value leaves the stored number
            // as it was.
            return (b instanceof Number) ? ((Number)b) : 0;
        }
        if (!(b instanceof Number)) {
            return (Number)a;
        }
        final Number n1 = (Number)a;
        final Number n2 = (Number)b;
        if (a instanceof Double || b instanceof Double) {
            return n1.doubleValue() + n2.doubleValue();
        }
        if (a instanceof Float || b instanceof Float) {
            return n1.floatValue() + n2.floatValue();
        }
        if (a instanceof Long || b instanceof Long) {
            // Long and int sums wrap on overflow, for example `Integer.MAX_VALUE` plus Integer 1
            // gives `Integer.MIN_VALUE`.
            return n1.longValue() + n2.longValue();
        }
        if (a instanceof Integer || b instanceof Integer) {
            return n1.intValue() + n2.intValue();
        }
        if (a instanceof Short || b instanceof Short) {
            // Java promotes short and byte arithmetic to int, so these two branches return an
            // Integer.
            return n1.shortValue() + n2.shortValue();
        }
        return n1.byteValue() + n2.byteValue();
    }

    /**
     * One upload unit: `files` lists every backlog file taken and `events` holds the entries read
     * from them in the same order, so `files` can be longer when a read failed.
     */
    public static final class EventBatch {
        public ArrayList files;
        public ArrayList events;

        public EventBatch() {
            this.files = new ArrayList();
            this.events = new ArrayList();
        }
    }
}
