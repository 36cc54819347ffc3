/*
 * Keeps a named page of preferences in two layers: provided items obtained from host.getItems, and
 * stored items read from a protocol-buffer file under the app's mp_sp directory into cache. Reads
 * lock on cache, call ensureLoaded to refresh both layers, and then resolveValue picks between the
 * provided and the stored item of the requested type code. Editor queues changes as runnables, and
 * commitChanges applies them under the same lock, compares snapshots taken before and after, posts
 * the changed keys to a main-thread handler for listeners, and writes the file on a background
 * thread. Change notifications on the page's content URI, other than those this instance sends,
 * trigger a reload.
 */
package app.selmerel;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.nano.PreferenceProto;

import prefs.PreferenceStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProtoPreferences implements PreferenceStore {

    /**
     * Supplies the context, the provided items through getItems, and the activeKeys set that this
     * page's name joins while it has any listener.
     */
    public final PreferenceStorage host;
    public final String name;
    /**
     * Provided items keyed by name; replaced whenever host.getItems returns a non-null map, and
     * also changed by the remove and clear edits.
     */
    public Map<String, PreferenceProto.PreferenceItem> items;
    /**
     * A commit writes a .new file, moves the current file to backupFile and renames .new into
     * place; loading falls back to backupFile when this file is missing or does not parse.
     */
    public final File file;
    public final File backupFile;
    /**
     * Held while ensureLoaded reads the file and while a commit writes it.
     */
    public final FileLocker lock;
    /**
     * When true, the next ensureLoaded rereads the file; it starts true so the first read loads
     * from disk.
     */
    public boolean stale;
    /**
     * Stored items of this page keyed by name; its monitor also guards items, stale and the three
     * listener maps.
     */
    public final HashMap<String, PreferenceProto.PreferenceItem> cache;
    /**
     * At most one thread with an unbounded deque, so file writes run one at a time in submission
     * order; core size 0 and zero keep-alive let the thread end when idle.
     */
    public final ThreadPoolExecutor executor;
    public final Handler handler;
    public final ContentChangeObserver observer;
    public final Uri uri;
    /**
     * Keys waiting for delivery to listeners, guarded by their own monitor; notifyChanges adds to
     * them and message 1 drains them.
     */
    public final HashSet<String> changedKeys;
    /**
     * Per-listener registration state, used to undo every registration of a listener in one
     * unregister call.
     */
    public final HashMap<OnSharedPreferenceChangeListener, ListenerState> listeners;
    /**
     * Listeners that receive changes for any key.
     */
    public final HashSet<OnSharedPreferenceChangeListener> listenerSet;
    /**
     * For each key, the listeners registered for that key alone; a key is dropped once its set
     * becomes empty.
     */
    public final HashMap<String, Set<OnSharedPreferenceChangeListener>> keyListeners;

    public ProtoPreferences(PreferenceStorage host, String name, Map<String, PreferenceProto.PreferenceItem> items) {
        this.host = host;
        this.name = name;
        this.items = items;
        // For page name "main" this gives mp_sp/main.proto, with main.proto.bak and
        // main.proto.lock beside it.
        this.file = new File(host.getContext().getDir("mp_sp", Context.MODE_PRIVATE), name + ".proto");
        this.backupFile = new File(file.getAbsolutePath() + ".bak");
        File lockFile = new File(host.getContext().getDir("mp_sp", Context.MODE_PRIVATE), name + ".proto.lock");
        this.lock = new FileLocker(lockFile);
        this.stale = true;
        this.cache = new HashMap<>();
        this.executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.NANOSECONDS,
                new LinkedBlockingDeque<>());
        this.listeners = new HashMap<>();
        this.listenerSet = new HashSet<>();
        this.keyListeners = new HashMap<>();
        this.changedKeys = new HashSet<>();
        // Bound to the main looper, so handleMessage and every listener callback run on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        List<String> keys;
                        // Copying and clearing under the changedKeys lock means keys added while
                        // this dispatch runs wait for the next message instead of being lost.
                        synchronized (ProtoPreferences.this.changedKeys) {
                            keys = new ArrayList<>(ProtoPreferences.this.changedKeys);
                            ProtoPreferences.this.changedKeys.clear();
                        }
                        HashSet<OnSharedPreferenceChangeListener> listeners;
                        // The listener maps are changed under the cache lock by register and
                        // unregister, so they are copied under it; the callbacks below run after
                        // the lock is released.
                        synchronized (ProtoPreferences.this.cache) {
                            listeners = new HashSet<>(ProtoPreferences.this.listenerSet);
                            for (String key : keys) {
                                Set<OnSharedPreferenceChangeListener> listenerSet = ProtoPreferences.this.keyListeners.get(key);
                                if (listenerSet != null) {
                                    listeners.addAll(listenerSet);
                                }
                            }
                        }
                        // Each gathered listener receives every changed key; for example, with
                        // changed keys a and b, a listener registered only for a is called for
                        // both a and b.
                        for (OnSharedPreferenceChangeListener listener : listeners) {
                            for (String key : keys) {
                                listener.onSharedPreferenceChanged(ProtoPreferences.this, key);
                            }
                        }
                        break;
                }
            }
        };
        Context context = host.getContext();
        // Created after handler because ContentChangeObserver passes the handler to
        // ContentObserver; built earlier, it would get a null handler.
        this.observer = new ContentChangeObserver();
        this.uri = new Uri.Builder()
                .scheme("content")
                .authority(context.getPackageName() + "_mpsp")
                .path(name)
                .build();
        // With notifyForDescendants false, only changes on this exact URI reach the observer.
        context.getContentResolver().registerContentObserver(uri, false, observer);
    }

    // A key may be written unless a provided item exists for it that is not enabled.
    public static boolean isMutable(ProtoPreferences preferences, String key) {
        // The Editor put methods and remove call this and throw UnsupportedOperationException when
        // it returns false.
        synchronized (preferences.cache) {
            preferences.ensureLoaded();
            PreferenceProto.PreferenceItem item = preferences.items.get(key);
            if (item == null) {
                return true;
            }
            return item.enabled;
        }
    }

    @Override
    public final boolean contains(String key) {
        synchronized (cache) {
            ensureLoaded();
            // True if either layer has the key, whatever its type.
            return cache.containsKey(key) || items.containsKey(key);
        }
    }

    @Override
    public final Map<String, ?> getAll() {
        synchronized (cache) {
            ensureLoaded();
            // Values come from snapshotAll, so a key whose provided item has type 31 maps to an
            // ExpiryInfo rather than a plain value.
            return snapshotAll();
        }
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        synchronized (cache) {
            ensureLoaded();
            // Type code 11 is the one readValue reads with getBool; if neither layer holds an item
            // of that type for the key, defValue is returned.
            return getValue(key, defValue, 11);
        }
    }

    @Override
    public final float getFloat(String key, float defValue) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValue, 17);
        }
    }

    @Override
    public final int getInt(String key, int defValue) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValue, 12);
        }
    }

    @Override
    public final long getLong(String key, long defValue) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValue, 13);
        }
    }

    @Nullable
    @Override
    public final String getString(String key, @Nullable String defValue) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValue, 15);
        }
    }

    @Nullable
    @Override
    public final Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        synchronized (cache) {
            ensureLoaded();
            // A null default lets absence be told apart; a stored empty array gives an empty set,
            // not defValues.
            String[] strings = getValue(key, null, 32);
            if (strings == null) {
                return defValues;
            }
            HashSet<String> set = new HashSet<>();
            Collections.addAll(set, strings);
            return set;
        }
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {
        synchronized (cache) {
            // The first registered listener adds this page to host.activeKeys; unregistering
            // removes it once no listener is left.
            if (listeners.isEmpty()) {
                synchronized (host.activeKeys) {
                    host.activeKeys.add(name);
                }
            }
            // A listener already registered for single keys reuses its state, so one ListenerState
            // records both kinds of registration.
            ListenerState state = listeners.get(listener);
            if (state == null) {
                state = new ListenerState();
                listeners.put(listener, state);
            }
            state.listening = true;
            listenerSet.add(listener);
        }
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {
        synchronized (cache) {
            // Removes the global registration and every per-key registration of this listener in
            // one call.
            ListenerState state = listeners.remove(listener);
            if (state != null) {
                if (state.listening) {
                    listenerSet.remove(listener);
                }
                for (String key : state.keys) {
                    Set<OnSharedPreferenceChangeListener> listeners = keyListeners.get(key);
                    if (listeners != null) {
                        listeners.remove(listener);
                        if (listeners.isEmpty()) {
                            keyListeners.remove(key);
                        }
                    }
                }
                // Here listeners is the field again; the name is only shadowed inside the loop
                // above.
                if (listeners.isEmpty()) {
                    synchronized (host.activeKeys) {
                        host.activeKeys.remove(name);
                    }
                }
            }
        }
    }

    /**
     * Called by the content observer with clearCache true. stale is set even when nobody listens,
     * so the next read still rereads the file, but without listeners it returns before loading or
     * notifying.
     */
    public final void reloadAndNotify(boolean clearCache) {
        Map<String, Object> before;
        Map<String, Object> after;
        synchronized (cache) {
            if (clearCache) {
                stale = true;
            }
            if (listeners.isEmpty()) {
                return;
            }
            // Taken before ensureLoaded so that it holds the values as they were before the
            // reload.
            before = snapshotAll();
            // False means host gave no new items and no file read was pending, so nothing can have
            // changed.
            if (!ensureLoaded()) {
                return;
            }
            after = snapshotAll();
        }
        // Called outside the cache lock; notifyChanges only posts to the handler.
        notifyChanges(before, after);
    }

    @Override
    public final void registerKeyListener(String key, OnSharedPreferenceChangeListener listener) {
        synchronized (cache) {
            if (listeners.isEmpty()) {
                synchronized (host.activeKeys) {
                    host.activeKeys.add(name);
                }
            }
            ListenerState state = listeners.get(listener);
            if (state == null) {
                state = new ListenerState();
                listeners.put(listener, state);
            }
            // The key is recorded in the state as well, so unregister can find and clean up this
            // key's entry in keyListeners.
            state.keys.add(key);
            Set<OnSharedPreferenceChangeListener> listeners = keyListeners.get(key);
            if (listeners == null) {
                listeners = new HashSet<>();
                keyListeners.put(key, listeners);
            }
            listeners.add(listener);
        }
    }

    public final <T> T getValue(String key, T defValue, int valueCase) {
        // Here cachedItem holds the provided item from items and item the stored one from cache;
        // callers must hold the cache lock and call ensureLoaded first.
        PreferenceProto.PreferenceItem cachedItem = items.get(key);
        PreferenceProto.PreferenceItem item = cache.get(key);
        return resolveValue(cachedItem, item, defValue, valueCase);
    }

    public final Map<String, Object> snapshotAll() {
        HashMap<String, Object> snapshot = new HashMap<>();
        // Keys of the provided map are visited first and keys found only in cache second; for
        // example, with items {a} and cache {a, b}, a is resolved from both layers and b from
        // cache alone.
        HashSet<String> allKeys = new HashSet<>(items.keySet());
        HashSet<String> remains = new HashSet<>(cache.keySet());
        for (String key : allKeys) {
            PreferenceProto.PreferenceItem cachedItem = items.get(key);
            PreferenceProto.PreferenceItem item = cache.get(key);
            if (cachedItem == null) {
                continue;
            }
            // For a provided item of type 31 the snapshot holds an ExpiryInfo built from both
            // layers instead of a single value.
            if (cachedItem.valueType == 31) {
                snapshot.put(key, resolveExpiry(cachedItem, item));
            } else {
                // The value is read at the provided item's type, so a stored item of another type
                // for the same key is not used.
                snapshot.put(key, resolveValue(cachedItem, item, null, cachedItem.valueType));
            }
            remains.remove(key);
        }
        for (String key : remains) {
            PreferenceProto.PreferenceItem item = cache.get(key);
            if (item == null) {
                continue;
            }
            // A stored-only key is read at its own type, so resolveValue always finds a matching
            // item here.
            snapshot.put(key, resolveValue(null, item, null, item.valueType));
        }
        return snapshot;
    }

    @Nullable
    @Override
    public final ExpiryInfo getInfo(String key) {
        synchronized (cache) {
            ensureLoaded();
            PreferenceProto.PreferenceItem cachedItem = items.get(key);
            PreferenceProto.PreferenceItem item = cache.get(key);
            // Returns null when neither layer has a time interval for the key.
            return resolveExpiry(cachedItem, item);
        }
    }

    // The provided item wins unless it is enabled and a stored item of the same type exists.
    public final <T> T resolveValue(PreferenceProto.PreferenceItem cachedItem,
                                    PreferenceProto.PreferenceItem item, T defValue, int valueCase) {
        // Example: provided int 5, enabled, and stored int 7 gives 7; provided int 5 not enabled
        // gives 5; provided string with stored int 7, asked for an int, gives 7; no int in either
        // layer gives defValue.
        if (cachedItem != null && cachedItem.valueType == valueCase) {
            if (cachedItem.enabled && item != null && item.valueType == valueCase) {
                return (T) readValue(item);
            } else {
                return (T) readValue(cachedItem);
            }
        } else if (item != null && item.valueType == valueCase) {
            return (T) readValue(item);
        } else {
            return defValue;
        }
    }

    @Override
    public final String[] getStringArray(String key, String[] defValues) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValues, 32);
        }
    }

    public final ExpiryInfo resolveExpiry(PreferenceProto.PreferenceItem cachedItem, PreferenceProto.PreferenceItem item) {
        // A provided interval is returned together with the stored one; when the stored item's
        // valueCase is 13 its long becomes the period of a new interval, so a stored long 1000
        // yields period 1000.
        if (cachedItem != null && cachedItem.hasTimeInterval()) {
            PreferenceProto.TimeInterval oldInterval = null;
            if (item != null) {
                if (item.valueCase == 13) {
                    oldInterval = new PreferenceProto.TimeInterval();
                    oldInterval.period = item.getLong();
                } else if (item.hasTimeInterval()) {
                    oldInterval = item.getTimeInterval();
                }
            }
            return new TimeIntervalHolder(cachedItem.getTimeInterval(), oldInterval);
        } else if (item != null && item.hasTimeInterval()) {
            return new TimeIntervalHolder(null, item.getTimeInterval());
        } else {
            return null;
        }
    }

    @Override
    public final void copyFrom(SharedPreferences preferences) {
        // Each value is copied by its runtime type; values of other types are stored as their
        // toString text, and null values are skipped.
        Map<String, ?> map = preferences.getAll();
        Editor editor = new Editor();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putIntItem(key, ((Integer) value));
            } else if (value instanceof Long) {
                editor.putLongItem(key, ((Long) value));
            } else if (value instanceof String) {
                editor.putStringItem(key, ((String) value));
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Float) value));
            } else if (value instanceof Boolean) {
                editor.putBooleanItem(key, ((Boolean) value));
            } else if (value instanceof Set<?>) {
                // The set's elements are taken as strings, as SharedPreferences stores them.
                editor.putStringSet(key, (Set<String>) value);
            } else if (value != null) {
                editor.putStringItem(key, value.toString());
            }
        }
        // The returned future is not awaited, so the file write may still be running when copyFrom
        // returns.
        editor.commitChanges();
    }

    /**
     * Callers hold the cache lock. It returns false only when host reports no new items and no
     * reread is pending; otherwise it returns true, rereading the file first if stale is set.
     */
    public final boolean ensureLoaded() {
        Map<String, PreferenceProto.PreferenceItem> newItems;
        synchronized (host.cache) {
            // The current items map is passed in, and a null result is treated as no new items.
            newItems = host.getItems(name, items);
        }
        if (newItems == null && !stale) {
            return false;
        }
        if (newItems != null) {
            items = newItems;
        }
        if (stale) {
            stale = false;
            FileLocker.LockHolder lockHolder = lock.new LockHolder(true);
            try {
                PreferenceProto.PreferenceStorage storage;
                // Disk reads are allowed for this thread because callers may be on the main
                // thread; the previous policy is restored in finally.
                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                try {
                    storage = readStorage(file);
                    if (storage == null) {
                        storage = readStorage(backupFile);
                    }
                    // With neither file readable, the page loads as empty rather than failing.
                    if (storage == null) {
                        storage = new PreferenceProto.PreferenceStorage();
                        storage.items = new PreferenceProto.PreferenceItem[0];
                    }
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }
                // The stored layer is replaced wholesale by the file contents; items whose page
                // differs from this name are not kept.
                cache.clear();
                for (PreferenceProto.PreferenceItem item : storage.items) {
                    if (TextUtils.equals(name, item.page)) {
                        cache.put(item.name, item);
                    }
                }
            } finally {
                lockHolder.release();
            }
        }
        return true;
    }

    /**
     * Reads the whole file into a buffer sized from its length; any error, including a parse
     * failure, returns null so ensureLoaded can try the backup.
     */
    public final PreferenceProto.PreferenceStorage readStorage(File path) {
        if (!path.exists()) {
            return null;
        }
        try {
            byte[] bytes = new byte[((int) path.length())];
            try (FileInputStream stream = new FileInputStream(path)) {
                // noinspection ResultOfMethodCallIgnored
                stream.read(bytes);
            }
            return PreferenceProto.PreferenceStorage.parseFrom(bytes);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A key counts as changed when after lacks it or holds null, when the classes differ, or when
     * the values differ; arrays are compared by content because array equals only compares
     * identity.
     */
    public final boolean notifyChanges(Map<String, Object> before, Map<String, Object> after) {
        List<String> changedKeys = new ArrayList<>();
        for (Map.Entry<String, Object> entry : before.entrySet()) {
            Object oldValue = entry.getValue();
            // Matched keys are removed from after, so what is left there are keys new in after.
            // For example, before {a:1, b:"x"} and after {a:1, c:true} yields b and c.
            Object newValue = after.remove(entry.getKey());
            if (newValue != null) {
                boolean same;
                if (oldValue == null || !oldValue.getClass().equals(newValue.getClass())) {
                    same = false;
                } else if (oldValue instanceof int[]) {
                    int[] o = (int[]) oldValue;
                    int[] n = (int[]) newValue;
                    same = Arrays.equals(o, n);
                } else if (oldValue instanceof String[]) {
                    String[] o = (String[]) oldValue;
                    String[] n = (String[]) newValue;
                    same = Arrays.equals(o, n);
                } else if (oldValue instanceof byte[]) {
                    byte[] o = (byte[]) oldValue;
                    byte[] n = (byte[]) newValue;
                    same = Arrays.equals(o, n);
                } else {
                    same = oldValue.equals(newValue);
                }
                if (same) {
                    continue;
                }
            }
            changedKeys.add(entry.getKey());
        }
        changedKeys.addAll(after.keySet());
        synchronized (this.changedKeys) {
            this.changedKeys.addAll(changedKeys);
        }
        // Removing the queued message first leaves at most one pending message, which delivers all
        // keys collected so far.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessage(1);
        // The message is posted even when this call found no change; the return value reports only
        // this call's changes.
        return !changedKeys.isEmpty();
    }

    @Override
    public final int[] getIntArray(String key, int[] defValues) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValues, 33);
        }
    }

    @Override
    public final byte[] getBytes(String key, byte[] defValue) {
        synchronized (cache) {
            ensureLoaded();
            return getValue(key, defValue, 16);
        }
    }

    @Override
    public final PreferenceEditor edit() {
        // Each call gets a new Editor with its own queue of edits.
        return new Editor();
    }

    /**
     * Maps each type code to its accessor; codes 32 and 33 return the raw arrays, 34 builds a
     * HashMap or returns null when the map has no entries, and any other code returns null.
     */
    public static Object readValue(PreferenceProto.PreferenceItem item) {
        switch (item.valueType) {
            case 11:
                return item.getBool();
            case 12:
                return item.getInt();
            case 13:
                return item.getLong();
            case 14:
                return item.getDouble();
            case 15:
                return item.getString();
            case 16:
                return item.getBytes();
            case 17:
                return item.getFloat();
            case 31:
                return item.getTimeInterval();
            case 32:
                return item.getStringArray().values;
            case 33:
                return item.getIntArray().values;
            case 34:
                PreferenceProto.StringMap stringMap = item.getStringMap();
                if (stringMap.entries == null) {
                    return null;
                }
                HashMap<String, String> map = new HashMap<>();
                for (PreferenceProto.StringMap.ValueEntry entry : stringMap.entries) {
                    map.put(entry.key, entry.value);
                }
                return map;
            default:
                return null;
        }
    }

    public final class Editor implements PreferenceEditor {

        /**
         * Edits run in the order they were queued, so a later put for a key overwrites an earlier
         * one, and a clear queued after puts also removes those puts.
         */
        public final ArrayList<Runnable> pending;

        public Editor() {
            this.pending = new ArrayList<>();
        }

        public final ProtoPreferences getPreferences() {
            return ProtoPreferences.this;
        }

        public final PreferenceEditor putStringItem(String key, @Nullable String value) {
            // The check runs when the put is called, against the provided items at that moment,
            // not at commit.
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 15;
            item.setString(value);
            enqueueItem(item);
            return this;
        }

        public final PreferenceEditor putBooleanItem(String key, boolean value) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 11;
            item.setBool(value);
            enqueueItem(item);
            return this;
        }

        public final PreferenceEditor putIntItem(String key, int value) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 12;
            item.setInt(value);
            enqueueItem(item);
            return this;
        }

        /**
         * The item object itself is put into cache at commit time; only the stored layer changes,
         * and the provided item stays as resolveValue finds it.
         */
        public final void enqueueItem(final PreferenceProto.PreferenceItem item) {
            synchronized (pending) {
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        cache.put(item.name, item);
                    }
                });
            }
        }

        public final PreferenceEditor putLongItem(String key, long value) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 13;
            item.setLong(value);
            enqueueItem(item);
            return this;
        }

        /**
         * There is no isMutable check here; the interval period is the current wall-clock time in
         * milliseconds.
         */
        public final PreferenceEditor putTimestamp(String key) {
            PreferenceProto.TimeInterval interval = new PreferenceProto.TimeInterval();
            interval.period = System.currentTimeMillis();
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 31;
            item.setTimeInterval(interval);
            enqueueItem(item);
            return this;
        }

        public final PreferenceEditor putBytesItem(String key, byte[] value) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 16;
            item.setBytes(value);
            enqueueItem(item);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putBoolean(String key, boolean value) {
            putBooleanItem(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(String key, int value) {
            putIntItem(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(String key, long value) {
            putLongItem(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putString(String key, @Nullable String value) {
            putStringItem(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(String key, float value) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 17;
            item.setFloat(value);
            enqueueItem(item);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> value) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
            item.page = name;
            item.name = key;
            item.valueType = 32;
            PreferenceProto.StringArray array = new PreferenceProto.StringArray();
            // A null set is stored as an empty array.
            array.values = value != null ? value.toArray(new String[0]) : new String[0];
            item.setStringArray(array);
            enqueueItem(item);
            return this;
        }

        @Override
        public final SharedPreferences.Editor remove(String key) {
            if (!isMutable(ProtoPreferences.this, key)) {
                throw new UnsupportedOperationException();
            }
            synchronized (pending) {
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the key from both layers, so the provided item goes as well as
                        // the stored one.
                        items.remove(key);
                        cache.remove(key);
                    }
                });
            }
            return this;
        }

        @Override
        public final SharedPreferences.Editor clear() {
            synchronized (pending) {
                pending.add(new Runnable() {
                    @Override
                    public final void run() {
                        // Keys are gathered when the edit runs at commit, so items added after
                        // clear was called but before commit are also removed.
                        HashSet<String> keySet = new HashSet<>(items.keySet());
                        keySet.addAll(cache.keySet());
                        for (Iterator<String> it = keySet.iterator(); it.hasNext(); ) {
                            String key = it.next();
                            items.remove(key);
                            cache.remove(key);
                        }
                    }
                });
            }
            return this;
        }

        @Override
        public final boolean commit() {
            // Blocks until the background write finishes; an interrupted wait or a failed future
            // gives false.
            Future<Boolean> future = commitChanges();
            try {
                return future.get();
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public final void apply() {
            // Returns at once; the write happens on the executor.
            commitChanges();
        }

        // Applies the pending edits, notifies listeners and writes the file in the background.
        public final Future<Boolean> commitChanges() {
            // The pending queue is taken under its own lock, then under the cache lock the before
            // snapshot is taken, the page is reloaded, the edits run, the after snapshot is taken
            // and all stored items are serialized, so the written bytes match the state the
            // listeners are told about.
            final Map<String, Object> before;
            final Map<String, Object> after;
            final byte[] bytes;
            List<Runnable> tasks;
            synchronized (pending) {
                tasks = new ArrayList<>(pending);
                pending.clear();
            }
            synchronized (cache) {
                // Taken before ensureLoaded, so changes picked up from disk during this commit are
                // also reported to listeners.
                before = snapshotAll();
                ensureLoaded();
                for (Runnable task : tasks) {
                    task.run();
                }
                after = snapshotAll();
                PreferenceProto.PreferenceStorage storage = new PreferenceProto.PreferenceStorage();
                storage.revision = -1L;
                storage.items = cache.values().toArray(new PreferenceProto.PreferenceItem[0]);
                bytes = MessageNano.toByteArray(storage);
            }
            // When the two snapshots are equal, no file is written.
            if (!notifyChanges(before, after)) {
                return new CompletedFuture<>();
            }
            return executor.submit(new Callable<Boolean>() {
                @Override
                public final Boolean call() {
                    // Holds the file lock for the whole write and rename, released in finally.
                    FileLocker.LockHolder lockHolder = lock.acquireLock();
                    // Writing to a separate .new file first and renaming it over the target means
                    // the target file does not hold a partly written state.
                    File parse = new File(file.getAbsolutePath() + ".new");
                    try {
                        try (FileOutputStream stream = new FileOutputStream(parse)) {
                            stream.write(bytes);
                        }
                        if (file.exists()) {
                            // noinspection ResultOfMethodCallIgnored
                            backupFile.delete();
                            // noinspection ResultOfMethodCallIgnored
                            file.renameTo(backupFile);
                        }
                        boolean success = parse.renameTo(file);
                        // Passing this instance's observer excludes it from the notification, as
                        // its deliverSelfNotifications returns false; other observers of the URI
                        // reload.
                        host.getContext().getContentResolver().notifyChange(uri, observer, false);
                        return success;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    } finally {
                        lockHolder.release();
                    }
                }
            });
        }
    }

    /**
     * listening is true while the listener is registered for all keys; keys lists the keys it
     * registered for one at a time.
     */
    public static final class ListenerState {

        public boolean listening;

        public final HashSet<String> keys = new HashSet<>();
    }

    /**
     * Receives change notifications for this page's URI on the main-thread handler.
     */
    public final class ContentChangeObserver extends ContentObserver {

        public ContentChangeObserver() {
            super(ProtoPreferences.this.handler);
        }

        @Override
        public final boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public final void onChange(boolean selfChange, @Nullable Uri uri) {
            // clearCache true marks the page stale so the file written by the other instance is
            // reread.
            ProtoPreferences.this.reloadAndNotify(true);
        }
    }
}
