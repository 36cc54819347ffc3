/*
 * Assembles the property maps attached to analytics events and hands event maps to a
 * ThinkingDataAnalytics client. The constructor gathers values fixed for the process into
 * presetProperties: OS, bundle id, OS and app versions, maker, model and screen size. It also
 * creates two lock files and builds a BacklogStore sharing backlogLock. buildProperties layers the
 * presets, the device id and values read per call beneath the caller's own map. The static helpers
 * turn nested maps, collections, arrays and dates into org.json values, formatting dates with one
 * DateFormat.
 */
package com.zenralix.tdsdk.impl;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.thinkingdata.tga.javasdk.ThinkingDataAnalytics;
import cn.thinkingdata.tga.javasdk.exception.InvalidArgumentException;

import com.zenralix.matrix.MatrixPrefs;
import app.selmerel.FileLocker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter extends Tracker.TrackerBase {
    public final Context context;
    public final ThinkingDataAnalytics analytics;
    public final cn.thinkingdata.tga.javasdk.u6674 sdkConfig = new cn.thinkingdata.tga.javasdk.u6674() {};
    public final HashMap presetProperties;
    public final ArrayList pendingEvents;
    public final FileLocker uploaderLock;
    public final BacklogStore uploader;
    public TTAdPlugin callback;
    public final FileLocker backlogLock;
    /**
     * Stays null or empty until an id lookup succeeds; refreshDeviceId retries on every call while
     * it is empty.
     */
    public String deviceId;

    public EventReporter(Context context) {
        this.context = context;
        this.analytics = new ThinkingDataAnalytics(this.sdkConfig);
        HashMap map = new HashMap(java.util.Collections.singletonMap("#os", "Android"));
        String bundleId = ContextUtils.getBundleId(context);
        map.put("#bundle_id", bundleId);
        String str = "#os_version";
        String str2 = Build.VERSION.RELEASE;
        map.put(str, str2);
        str = "#manufacturer";
        str2 = Build.MANUFACTURER;
        map.put(str, str2);
        str = "#device_model";
        str2 = Build.MODEL;
        map.put(str, str2);
        // Holds width then height; it stays 0,0 when the display query fails and no resources are
        // available.
        int[] obj = new int[]{0, 0};
        try {
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            boolean z = false;
            int rotation = display.getRotation();
            Point point = new Point();
            display.getRealSize(point);
            int x = point.x;
            int i = point.y;
            // Rotation 0 or 2 is the natural orientation or 180 degrees from it; for 1 or 3 the
            // real size is swapped, so a 2400x1080 reading is stored as width 1080, height 2400,
            // keeping natural-orientation values.
            if (rotation == 0 || rotation == 2) {
                z = true;
            }
            if (z) {
                obj[0] = x;
                obj[1] = i;
            } else {
                obj[0] = i;
                obj[1] = x;
            }
        } catch (Exception e) {
            // The fallback takes resource display metrics as they are, with no rotation swap.
            if (context.getResources() != null) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                obj[0] = displayMetrics.widthPixels;
                obj[1] = displayMetrics.heightPixels;
            }
        }
        map.put("#screen_width", obj[0]);
        map.put("#screen_height", obj[1]);
        String str3 = null;
        try {
            str3 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable th2) {
        }
        // Left null when the package lookup fails, so #app_version can be present with a null
        // value.
        map.put("#app_version", str3);
        this.presetProperties = map;
        refreshDeviceId();
        // Each lock file is created if missing; a creation failure is only printed, and the
        // FileLocker is still built over that path.
        File file = context.getFileStreamPath("td_backlog.lock");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e22) {
                e22.printStackTrace();
            }
        }
        this.backlogLock = new FileLocker(file);
        file = context.getFileStreamPath("td_event_uploader.lock");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e222) {
                e222.printStackTrace();
            }
        }
        this.uploaderLock = new FileLocker(file);
        // The backlog store takes backlogLock for its writes, while uploaderLock is a separate
        // file.
        this.uploader = new BacklogStore(context, this.backlogLock);
        this.pendingEvents = new ArrayList();
    }

    public static JSONArray toJsonArray(Collection<Object> collection, DateFormat dateFormat) {
        JSONArray jSONArray = new JSONArray();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            appendToJsonArray(jSONArray, it.next(), dateFormat);
        }
        return jSONArray;
    }

    /**
     * Date is tested before Map and Collection, so dates become strings in dateFormat. Nested
     * maps, collections and arrays recurse, primitive arrays included through reflection.
     * Everything else, null included, goes through JSONObject.wrap.
     */
    public static void appendToJsonArray(JSONArray jSONArray, Object obj, DateFormat dateFormat) {
        if (obj instanceof Date) {
            jSONArray.put(dateFormat.format(obj));
        } else if (obj instanceof Map) {
            jSONArray.put(toJsonObject((Map) obj, dateFormat));
        } else if (obj instanceof Collection) {
            jSONArray.put(toJsonArray((Collection) obj, dateFormat));
        } else if (obj == null || !obj.getClass().isArray()) {
            jSONArray.put(JSONObject.wrap(obj));
        } else {
            jSONArray.put(arrayToJsonArray(obj, dateFormat));
        }
    }

    public static JSONObject toJsonObject(Map<String, Object> map, DateFormat dateFormat) {
        JSONObject jSONObject = new JSONObject();
        // Values follow the same dispatch as appendToJsonArray; a JSONException from put, such as
        // for a non-finite double, drops only that key and the other entries are still written.
        for (Map.Entry entry : map.entrySet()) {
            String str = (String) entry.getKey();
            Object obj = entry.getValue();
            try {
                if (obj instanceof Date) {
                    jSONObject.put(str, dateFormat.format(obj));
                } else if (obj instanceof Map) {
                    jSONObject.put(str, toJsonObject((Map) obj, dateFormat));
                } else if (obj instanceof Collection) {
                    jSONObject.put(str, toJsonArray((Collection) obj, dateFormat));
                } else if (obj == null || !obj.getClass().isArray()) {
                    jSONObject.put(str, JSONObject.wrap(obj));
                } else {
                    jSONObject.put(str, arrayToJsonArray(obj, dateFormat));
                }
            } catch (JSONException e) {
            }
        }
        return jSONObject;
    }

    public static JSONArray arrayToJsonArray(Object obj, DateFormat dateFormat) {
        JSONArray jSONArray = new JSONArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            appendToJsonArray(jSONArray, Array.get(obj, i), dateFormat);
        }
        return jSONArray;
    }

    public static String toJsonString(Map<String, Object> map) {
        // A new formatter per call, giving millisecond precision in the default locale and time
        // zone.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return toJsonObject(map, simpleDateFormat).toString();
    }

    /**
     * Returns false only when the client rejects the map with InvalidArgumentException; any other
     * exception reaches the caller.
     */
    public final boolean track(Map<String, Object> map) {
        try {
            this.analytics.雨(map);
            return true;
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void refreshDeviceId() {
        // The lookup runs only while no id is cached and MatrixPrefs does not disable it. Secure
        // settings are tried first, System settings only when that gives nothing. An empty or null
        // result keeps deviceId empty, so the next call repeats the lookup.
        if (TextUtils.isEmpty(this.deviceId) && !MatrixPrefs.isAndroidIdDisabled(this.context)) {
            String string = "";
            try {
                string = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(string)) {
                try {
                    string = Settings.System.getString(this.context.getContentResolver(), "android_id");
                } catch (Exception e2) {
                }
            }
            this.deviceId = string;
        }
    }

    public final Map<String, Object> buildProperties(Map<String, Object> map) {
        // Later putAll calls win, so the caller's map overrides presets and per-call values; a
        // caller-supplied #carrier replaces the detected one.
        Map map2 = new HashMap(this.presetProperties);
        refreshDeviceId();
        if (!TextUtils.isEmpty(this.deviceId)) {
            map2.put("#device_id", this.deviceId);
        }
        Context context = this.context;
        Map hashMap = new HashMap();
        hashMap.put("#system_language", LocaleList.getDefault().get(0).getLanguage());
        String networkType;
        try {
            // A result of 0 means the permission is granted; without it, or on any exception, the
            // type is the literal string NULL rather than a null value.
            if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo networkInfo;
                // network type 1 is Wi-Fi
                if (connectivityManager != null && (networkInfo = connectivityManager.getNetworkInfo(1)) != null
                        && networkInfo.isConnectedOrConnecting()) {
                    networkType = "WIFI";
                } else {
                    networkType = ContextUtils.getNetworkType(context, (TelephonyManager) context.getSystemService("phone"), connectivityManager);
                }
            } else {
                networkType = "NULL";
            }
        } catch (Exception e) {
            networkType = "NULL";
        }
        hashMap.put("#network_type", networkType);
        // The offset is taken at this instant, so daylight saving is included; UTC+8 gives
        // 28,800,000 / 3.6E06 = 8.0 and UTC+5:30 gives 5.5.
        long currentTimeMillis = new Date().getTime();
        TimeZone timeZone = TimeZone.getDefault();
        // offset in hours
        hashMap.put("#zone_offset", (timeZone == null ? TimeZone.getDefault() : timeZone).getOffset(currentTimeMillis) / 3.6E06);
        // Lookup happens only while the cache is null, so any stored value, even an empty string,
        // stops later lookups. In strict verify mode it stays null and #carrier is put with a null
        // value.
        if (CarrierCache.carrier == null && !MatrixPrefs.isStrictVerifyMode(context)) {
            Map operatorNames = new TDUtils$1();
            String networkOperator;
            if (context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    networkOperator = telephonyManager.getSimOperator();
                    // A SIM operator code found in the table maps to its listed name; other codes
                    // fall back to the SIM operator name, and an empty name becomes an empty
                    // string.
                    if (TextUtils.isEmpty(networkOperator) || !operatorNames.containsKey(networkOperator)) {
                        networkOperator = telephonyManager.getSimOperatorName();
                        if (TextUtils.isEmpty(networkOperator)) {
                            networkOperator = "";
                        }
                    } else {
                        networkOperator = (String) operatorNames.get(networkOperator);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    networkOperator = "";
                }
            } else {
                networkOperator = "";
            }
            CarrierCache.carrier = networkOperator;
        }
        hashMap.put("#carrier", CarrierCache.carrier);
        map2.putAll(hashMap);
        map2.putAll(map);
        return map2;
    }

    /**
     * flags and payload are what BacklogStore writes to and reads from an entry file; tag only
     * steers the skip check in enqueue and is not written.
     */
    public static final class BacklogEntry {
        public final String tag;
        public final int flags;
        public final byte[] payload;

        public BacklogEntry(int flags, byte[] payload) {
            this.tag = null;
            this.flags = flags;
            this.payload = payload;
        }

        /**
         * Keeps the tag's string form, or null for a null tag, with flags set to 0.
         */
        public BacklogEntry(Object tag, byte[] payload) {
            this.tag = tag != null ? tag.toString() : null;
            this.flags = 0;
            this.payload = payload;
        }
    }
}
