/*
 * Stores named pages of preference items as one protobuf message in a private file, keeps a page
 * cache shared by all editors, and reloads when a content URI is notified. save stamps time
 * intervals, serializes the message and replaces the file under a file lock, and writeToFile then
 * notifies the URI. ChangeObserver marks the cache dirty and reloads it. applyStorage compares
 * each page with its cached copy and, on the main thread, tells the editors of changed, active
 * pages to reload. Entry points call ensureLoaded under the cache lock, so a pending reload runs
 * before cached data is read.
 */
package app.selmerel;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.nano.PreferenceProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import prefs.PrefsManager;
import prefs.PreferenceStore;

public final class PreferenceStorage extends PrefsManager {
    public final File backupFile;
    public final Context context;
    /**
     * Maps a page name to a map of item name to item. Its monitor also serializes loading, editor
     * lookup and version reads.
     */
    public final HashMap cache;
    public final File baseFile;
    /**
     * Holds one ProtoPreferences per page name, created lazily by getEditor and read by the posted
     * reload task under the cache lock.
     */
    public final HashMap editors;
    /**
     * Lock on a separate base_lock file, held around each load and each write, so a load that
     * takes the same lock cannot run between the base/backup renames.
     */
    public final FileLocker fileLock;
    public final Handler handler;
    /**
     * Listeners that run on the main thread after each notified change. They are guarded by their
     * own monitor and copied before dispatch, so a listener may add or remove listeners.
     */
    public final HashSet observers;
    /**
     * Starts true so that the first access loads from disk. ChangeObserver sets it again.
     */
    public boolean dirty;
    /**
     * Pages whose editors receive reloads; the posted reload task drops every other changed page.
     */
    public final HashSet activeKeys;
    public final Uri uri;
    public long version;

    public PreferenceStorage(Context context) {
        this.context = context;
        this.cache = new HashMap();
        this.editors = new HashMap();
        this.activeKeys = new HashSet();

        // The base file, its .bak copy and the lock file all live in the app-private mp_sp
        // directory.
        this.baseFile = new File(context.getDir("mp_sp", 0), "base");
        this.backupFile = new File(this.baseFile.getAbsolutePath() + ".bak");
        this.fileLock = new FileLocker(new File(context.getDir("mp_sp", 0), "base_lock"));
        // The handler must exist before ChangeObserver is built, because that constructor hands it
        // to ContentObserver so that onChange runs on the main looper.
        this.handler = new Handler(Looper.getMainLooper()) {

            @Override
            public final void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    ArrayList list;
                    synchronized (PreferenceStorage.this.observers) {
                        list = new ArrayList<>(PreferenceStorage.this.observers);
                    }
                    for (Listener onChanged : (ArrayList<Listener>) list) {
                        onChanged.onChanged();
                    }
                }
            }
        };
        // observers is assigned before the observer is registered, because onChange reads it.
        this.observers = new HashSet();
        this.dirty = true;
        ChangeObserver changeObserver = new ChangeObserver();
        // The authority is the package name plus _mpsp; writeToFile notifies this URI after each
        // write.
        this.uri = new Uri.Builder().scheme("content").authority(context.getPackageName() + "_mpsp").appendPath("__PREFERENCE_BASE__").build();

        context.getContentResolver().registerContentObserver(this.uri, false, changeObserver);
    }

    /**
     * Reloads only when dirty. It holds the file lock so that no write's renames happen mid-read,
     * then merges the result into the cache through applyStorage.
     */
    public final void ensureLoaded() {
        if (this.dirty) {
            this.dirty = false;
            FileLocker.LockHolder acquireLock = this.fileLock.acquireLock();
            try {
                this.applyStorage(this.loadStorage());
            } finally {
                acquireLock.release();
            }
        }
    }

    /**
     * Writes base.new, moves the current base to .bak (replacing any older backup), then renames
     * base.new into place. A crash at any step therefore leaves base or .bak for loadStorage to
     * read. Returns the last rename's result; any exception is printed and yields false.
     */
    public final boolean writeToFile(byte[] bArr) {
        boolean z = false;
        // Writes may run on the main thread, so StrictMode is relaxed here and restored on both
        // the success path and the failure path.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        File file = new File(this.baseFile.getAbsolutePath() + ".new");
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(bArr);
            }
            if (this.baseFile.exists()) {
                this.backupFile.delete();
                this.baseFile.renameTo(this.backupFile);
            }
            z = file.renameTo(this.baseFile);
            this.context.getContentResolver().notifyChange(this.uri, null, false);
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskWrites);
            }
            return false;
        }
        StrictMode.setThreadPolicy(allowThreadDiskWrites);
        return z;
    }

    /**
     * Returns null when the file is missing, unreadable or unparseable, and loadStorage then moves
     * on to its next source.
     */
    public final PreferenceProto.PreferenceStorage readStorage(File file) {
        if (!file.exists()) {
            return null;
        }
        try {
            byte[] bArr = new byte[((int) file.length())];
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                fileInputStream.read(bArr);
            }
            return PreferenceProto.PreferenceStorage.parseFrom(bArr);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Stamps each time-interval item's step, then writes the whole message, replacing the file
     * instead of merging with it. The argument is modified in place. Example: if page p item n is
     * cached with step 1000, the new item's step becomes 1000; if it is uncached or has no
     * interval, step becomes the current time in milliseconds.
     */
    @Override
    public final boolean save(PreferenceProto.PreferenceStorage preferenceStorage) {
        long j;
        PreferenceProto.PreferenceItem[] preferenceItemArr = preferenceStorage.items;
        if (preferenceItemArr != null && preferenceItemArr.length > 0) {
            synchronized (this.cache) {
                ensureLoaded();
                for (int i = 0; i < preferenceStorage.items.length; i++) {
                    PreferenceProto.PreferenceItem preferenceItem = preferenceStorage.items[i];
                    if (preferenceItem.hasTimeInterval()) {
                        // keep the first occurrence of an already stored interval
                        PreferenceProto.TimeInterval timeInterval = preferenceItem.getTimeInterval();
                        HashMap hashMap = (HashMap) this.cache;
                        Map map = (Map) hashMap.get(preferenceItem.page);
                        PreferenceProto.PreferenceItem preferenceItem2 = null;
                        if (map != null) {
                            preferenceItem2 = (PreferenceProto.PreferenceItem) map.get(preferenceItem.name);
                        }
                        if (preferenceItem2 == null || !preferenceItem2.hasTimeInterval()) {
                            j = System.currentTimeMillis();
                        } else {
                            j = preferenceItem2.getTimeInterval().step;
                        }
                        timeInterval.step = j;
                    }
                }
            }
        }
        byte[] byteArray = MessageNano.toByteArray(preferenceStorage);
        // The file lock is taken only after the cache lock is released, so the write never holds
        // both.
        FileLocker.LockHolder acquireLock = this.fileLock.acquireLock();
        try {
            return this.writeToFile(byteArray);
        } finally {
            acquireLock.release();
        }
    }

    /**
     * Tries sources in order: base, then .bak, then a Base64 proto under key_policy in the legacy
     * sp_policy_manager preferences, and finally an empty message, so the result is never null.
     */
    public final PreferenceProto.PreferenceStorage loadStorage() {
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            PreferenceProto.PreferenceStorage readStorage = this.readStorage(this.baseFile);
            if (readStorage == null) {
                readStorage = this.readStorage(this.backupFile);
            }
            if (readStorage == null) {
                // migrate data kept in the legacy shared preferences
                String string = this.context.getSharedPreferences("sp_policy_manager", Context.MODE_MULTI_PROCESS).getString("key_policy", "");
                PreferenceProto.PreferenceStorage migrated = null;
                try {
                    // Any decode or parse failure leaves migrated null, which falls through to the
                    // empty message.
                    migrated = PreferenceProto.PreferenceStorage.parseFrom(Base64.decode(string, 0));
                } catch (Throwable th) {
                }
                if (migrated != null) {
                    // The migrated message is written to base right away, so later loads read the
                    // file instead of the legacy preferences.
                    this.writeToFile(MessageNano.toByteArray(migrated));
                }
                readStorage = migrated;
            }
            if (readStorage == null) {
                PreferenceProto.PreferenceStorage preferenceStorage = new PreferenceProto.PreferenceStorage();
                preferenceStorage.items = new PreferenceProto.PreferenceItem[0];
                readStorage = preferenceStorage;
            }
            return readStorage;
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    /**
     * Returns one shared ProtoPreferences per page name, built from that page's cached map; the
     * cache lock ensures each name is created only once.
     */
    @Override
    public final PreferenceStore getEditor(String str) {
        synchronized (this.cache) {
            ensureLoaded();
            ProtoPreferences protoPreferences = (ProtoPreferences) this.editors.get(str);
            if (protoPreferences == null) {
                protoPreferences = new ProtoPreferences(this, str, this.getItems(str, null));
                this.editors.put(str, protoPreferences);
            }
            return protoPreferences;
        }
    }

    /**
     * Groups the loaded items by page, replaces only cached pages whose items differ, adds pages
     * seen for the first time, and posts a main-thread reload for them. Unchanged pages keep the
     * same map object, and getItems relies on that to report no change.
     */
    public final void applyStorage(PreferenceProto.PreferenceStorage preferenceStorage) {
        boolean z;
        PreferenceProto.PreferenceStorage preferenceStorage2 = preferenceStorage;
        this.version = preferenceStorage2.revision;
        HashMap hashMap = new HashMap();
        PreferenceProto.PreferenceItem[] preferenceItemArr = preferenceStorage2.items;
        int length = preferenceItemArr.length;
        for (int i = 0; i < length; i++) {
            PreferenceProto.PreferenceItem preferenceItem = preferenceItemArr[i];
            Map map = (Map) hashMap.get(preferenceItem.page);
            if (map == null) {
                map = new HashMap();
                hashMap.put(preferenceItem.page, map);
            }
            map.put(preferenceItem.name, preferenceItem);
        }
        // collect the pages whose items differ from the cached ones
        HashSet hashSet = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) this.cache.entrySet()) {
            Map map2 = (Map) entry.getValue();
            // Removing each cached page from the new grouping leaves only new pages behind. A page
            // missing from the file is compared against an empty map. Example: cached {a, b} and
            // file {b, c} compares a with empty and compares b, and c stays for putAll.
            Map<String, PreferenceProto.PreferenceItem> map3 = (Map<String, PreferenceProto.PreferenceItem>) hashMap.remove(entry.getKey());
            if (map3 == null) {
                map3 = new HashMap<String, PreferenceProto.PreferenceItem>();
            }
            // A page is equal only when the sizes match and every cached item has a new item with
            // the same name, type and value. The first mismatch stops the scan.
            if (map2.size() != map3.size()) {
                z = false;
            } else {
                Iterator it = map2.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    }
                    Map.Entry entry2 = (Map.Entry) it.next();
                    PreferenceProto.PreferenceItem preferenceItem2 = (PreferenceProto.PreferenceItem) map3.get(entry2.getKey());
                    PreferenceProto.PreferenceItem preferenceItem3 = (PreferenceProto.PreferenceItem) entry2.getValue();
                    // Each type code is compared through its matching getter, and a code not
                    // listed counts as different. A NaN float or double never equals itself, so it
                    // always marks its page changed.
                    if (preferenceItem2 == null || preferenceItem2.valueType != preferenceItem3.valueType) {
                        z = false;
                    } else {
                        int i2 = preferenceItem2.valueType;
                        if (i2 == 17) {
                            z = preferenceItem2.getFloat() == preferenceItem3.getFloat();
                        } else if (i2 == 12) {
                            z = preferenceItem2.getInt() == preferenceItem3.getInt();
                        } else if (i2 == 13) {
                            z = preferenceItem2.getLong() == preferenceItem3.getLong();
                        } else if (i2 == 14) {
                            z = preferenceItem2.getDouble() == preferenceItem3.getDouble();
                        } else if (i2 == 15) {
                            z = TextUtils.equals(preferenceItem2.getString(), preferenceItem3.getString());
                        } else if (i2 == 11) {
                            z = preferenceItem2.getBool() == preferenceItem3.getBool();
                        } else if (i2 != 16) {
                            if (i2 == 31) {
                                // Only start and end are compared, so a change in step or period
                                // alone does not mark the page changed.
                                PreferenceProto.TimeInterval timeInterval = preferenceItem2.getTimeInterval();
                                PreferenceProto.TimeInterval timeInterval2 = preferenceItem3.getTimeInterval();
                                if (timeInterval.start == timeInterval2.start && timeInterval.end == timeInterval2.end) {
                                    z = true;
                                } else {
                                    z = false;
                                }
                            } else if (i2 == 33) {
                                z = Arrays.equals(preferenceItem2.getIntArray().values, preferenceItem3.getIntArray().values);
                            } else if (i2 == 32) {
                                z = Arrays.equals(preferenceItem2.getStringArray().values, preferenceItem3.getStringArray().values);
                            } else if (i2 != 34) {
                                z = false;
                            } else {
                                // For string maps, null and empty entry arrays count as equal.
                                // Otherwise the cached entries fill a key map and each new entry
                                // must match its key's value. With duplicate keys the last cached
                                // value wins, so cached [k=1, k=2] and new [k=2, k=2] compare
                                // equal.
                                PreferenceProto.StringMap.ValueEntry[] valueEntryArr = preferenceItem3.getStringMap().entries;
                                PreferenceProto.StringMap.ValueEntry[] valueEntryArr2 = preferenceItem2.getStringMap().entries;
                                if (valueEntryArr == null) {
                                    if (valueEntryArr2 != null && valueEntryArr2.length != 0) {
                                        z = false;
                                    } else {
                                        z = true;
                                    }
                                } else {
                                    if (valueEntryArr2 == null) {
                                        if (valueEntryArr.length != 0) {
                                            z = false;
                                        } else {
                                            z = true;
                                        }
                                    } else if (valueEntryArr.length != valueEntryArr2.length) {
                                        z = false;
                                    } else {
                                        HashMap hashMap2 = new HashMap();
                                        int length2 = valueEntryArr.length;
                                        int i3 = 0;
                                        while (true) {
                                            if (i3 >= length2) {
                                                z = true;
                                                break;
                                            }
                                            PreferenceProto.StringMap.ValueEntry valueEntry = valueEntryArr[i3];
                                            hashMap2.put(valueEntry.key, valueEntry.value);
                                            i3++;
                                        }
                                        int length3 = valueEntryArr2.length;
                                        int i4 = 0;
                                        while (true) {
                                            if (i4 >= length3) {
                                                z = true;
                                                break;
                                            } else if (!TextUtils.equals((CharSequence) hashMap2.get(valueEntryArr2[i4].key), valueEntryArr2[i4].value)) {
                                                z = false;
                                                break;
                                            } else {
                                                i4++;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            z = Arrays.equals(preferenceItem2.getBytes(), preferenceItem3.getBytes());
                        }
                    }
                    if (!z) {
                        break;
                    }
                }
            }
            if (!z) {
                // A changed page gets the new map object, so a caller holding the old map gets a
                // non-null result from getItems.
                entry.setValue(map3);
                hashSet.add((String) entry.getKey());
            }
        }
        ((HashMap) this.cache).putAll(hashMap);
        hashSet.addAll(hashMap.keySet());
        // Editors reload later on the main thread, outside this cache lock; each lookup takes the
        // lock again only briefly.
        this.handler.post(new Runnable() {

            @Override
            public final void run() {
                synchronized (PreferenceStorage.this.activeKeys) {
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        // Only pages present in activeKeys when the task runs are reloaded.
                        if (!PreferenceStorage.this.activeKeys.contains((String) it.next())) {
                            it.remove();
                        }
                    }
                }
                for (String str : (Set<String>) hashSet) {
                    ProtoPreferences protoPreferences;
                    synchronized (PreferenceStorage.this.cache) {
                        protoPreferences = (ProtoPreferences) PreferenceStorage.this.editors.get(str);
                    }
                    if (protoPreferences != null) {
                        protoPreferences.reloadAndNotify(false);
                    }
                }
            }
        });
    }

    /**
     * Returns the page's cached map, creating and storing an empty one for an unknown page. It
     * returns null when that map is the same object as map, meaning nothing changed since the
     * caller took it. With map null it always returns a map. Unlike the other entry points, it
     * does not take the cache lock itself.
     */
    public final Map<String, PreferenceProto.PreferenceItem> getItems(String str, Map<String, PreferenceProto.PreferenceItem> map) {
        ensureLoaded();
        HashMap hashMap = (HashMap) this.cache;
        Map map2 = (Map) hashMap.get(str);
        if (map2 == null) {
            map2 = new HashMap();
            hashMap.put(str, map2);
        }
        if (map2 == map) {
            map2 = null;
        }
        return map2;
    }

    /**
     * Reloads if a change is pending, then returns the revision of the last applied message.
     */
    @Override
    public final long getVersion() {
        long result;
        synchronized (this.cache) {
            ensureLoaded();
            result = this.version;
        }
        return result;
    }

    public Context getContext() {
        return this.context;
    }

    public final class ChangeObserver extends ContentObserver {

        public ChangeObserver() {
            super(PreferenceStorage.this.handler);
        }

        @Override
        public final void onChange(boolean z) {
            synchronized (PreferenceStorage.this.cache) {
                // Setting dirty and loading inside one cache lock keeps other readers from seeing
                // the stale cache in between.
                PreferenceStorage.this.dirty = true;
                PreferenceStorage.this.ensureLoaded();
            }
            synchronized (PreferenceStorage.this.observers) {
                // Listeners are reached through message 1, so they run after this callback
                // returns; nothing is queued when there are none.
                if (!(PreferenceStorage.this.observers).isEmpty()) {
                    PreferenceStorage.this.handler.sendEmptyMessage(1);
                }
            }
        }
    }
}
