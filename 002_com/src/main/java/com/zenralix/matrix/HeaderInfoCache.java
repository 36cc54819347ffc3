/*
 * Builds, once per instance, a snapshot of device, network, app and identifier data and caches it
 * for reuse. getInstance creates a process-wide singleton around the application context.
 * getCachedInfo fills headerInfo lazily under double-checked locking, so buildHeaderInfo runs once
 * unless it is called directly. Building calls ThreadUtils.checkWorkerThread and fetches a device
 * ID, so the first getCachedInfo call should not run on the main thread. Privacy-sensitive fields
 * follow MatrixPrefs: strict verify mode and a disabled Android ID leave those fields null.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import logging.DebugLog;

import java.util.concurrent.TimeUnit;

import deviceid.DeviceIdClient;
import deviceid.DeviceIdLoader;
import app.device.info.DeviceInfoBuilder;
import threads.ThreadUtils;

public final class HeaderInfoCache {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile HeaderInfoCache instance;
    public Context appContext;
    /**
     * Null until the first getCachedInfo. volatile so that other threads see the finished object.
     */
    public volatile HeaderInfo headerInfo;

    public HeaderInfoCache(Context self) {
        // Keeps the application context, so an Activity passed in is not held.
        appContext = self.getApplicationContext();
    }

    public static HeaderInfoCache getInstance(Context context) {
        if (instance == null) {
            synchronized (HeaderInfoCache.class) {
                if (instance == null) {
                    instance = new HeaderInfoCache(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("WeakerAccess")
    public final HeaderInfo buildHeaderInfo(Context context) {
        SystemInfo.NetWorkState netWorkState;
        HeaderInfo headerInfo = new HeaderInfo();
        headerInfo.protocolVersion = "1";
        headerInfo.osVersion = Build.VERSION.RELEASE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            netWorkState = SystemInfo.NetWorkState.NONE;
        } else {
            try {
                // An active network that reports both cellular and Wi-Fi counts as CELLULAR. Any
                // other transport, such as Ethernet, counts as NONE.
                if (cm.getActiveNetwork() == null) {
                    netWorkState = SystemInfo.NetWorkState.NONE;
                } else {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            netWorkState = SystemInfo.NetWorkState.CELLULAR;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            netWorkState = SystemInfo.NetWorkState.WIFI;
                        } else {
                            netWorkState = SystemInfo.NetWorkState.NONE;
                        }
                    } else {
                        netWorkState = SystemInfo.NetWorkState.NONE;
                    }
                }
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                netWorkState = SystemInfo.getNetworkState(context);
            }
        }
        // Stored as the enum ordinal: WIFI 0, CELLULAR 1, NONE 2. Reordering NetWorkState changes
        // these values.
        headerInfo.networkType = netWorkState.ordinal();
        headerInfo.manufacturer = Build.MANUFACTURER;
        headerInfo.model = Build.MODEL;
        headerInfo.product = Build.PRODUCT;
        headerInfo.fingerprint = Build.FINGERPRINT;
        headerInfo.brand = Build.BRAND;
        ThreadUtils.checkWorkerThread();
        String identifier;
        try {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            DeviceIdClient.Result result = new DeviceIdClient(context).fetch();
            if (result != null) {
                identifier = result.id;
            } else {
                identifier = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            identifier = "";
        }
        // userAgent holds the fetched device identifier, or an empty string when the fetch returns
        // null or throws.
        headerInfo.userAgent = identifier;
        String ua = SystemInfo.getUserAgent(context);
        headerInfo.screenWidth = SystemInfo.getScreenWidth(context);
        headerInfo.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        try {
            // A failure here is logged and ignored, so the snapshot is still built.
            DeviceIdLoader.load(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads uniqueId and firstOpenTime from the matrix store or file before they are read.
        MatrixPrefs.initPreferences(context);
        headerInfo.uniqueId = MatrixPrefs.uniqueId;
        headerInfo.packageName = context.getPackageName();
        // In strict verify mode, operator and deviceIds are left null rather than set to empty
        // strings.
        if (!MatrixPrefs.isStrictVerifyMode(context)) {
            headerInfo.operator = SystemInfo.getNetworkOperator(context);
            String deviceIds = SystemInfo.getDeviceIdList(context);
            headerInfo.deviceIds = TextUtils.isEmpty(deviceIds) ? "" : deviceIds;
        }
        if (!MatrixPrefs.isAndroidIdDisabled(context)) {
            headerInfo.androidId = SystemInfo.getAndroidId(context);
        }
        // Replaces the -1 default with a bucket from 0 to 99 derived from the unique ID.
        headerInfo.randomBucket = MatrixPrefs.getRandomIdBucket(context);
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            headerInfo.versionCode = pi.versionCode;
            headerInfo.versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String channel = (String) DeviceInfoBuilder.distinctIds.get("key_channel");
        if (channel == null) {
            // Default channel when none has been recorded under key_channel.
            channel = "A0";
        }
        headerInfo.channel = channel;
        MatrixPrefs.initPreferences(context);
        headerInfo.firstOpenTime = MatrixPrefs.firstOpenTime;
        return headerInfo;
    }

    /**
     * The local copy avoids a second volatile read on the fast path. The recheck under the lock
     * stops two threads from both building.
     */
    public final HeaderInfo getCachedInfo() {
        HeaderInfo ret = headerInfo;
        if (ret == null) {
            synchronized (this) {
                ret = headerInfo;
                if (ret == null) {
                    DebugLog.log("HeaderInfoCache.getCachedInfo Try to buildCachedInfo");
                    ret = headerInfo = buildHeaderInfo(appContext);
                }
            }
        }
        return ret;
    }

    @SuppressWarnings("WeakerAccess")
    public final class HeaderInfo {
        public String operator;
        public String uniqueId;
        public String deviceIds;
        public String androidId;
        /**
         * -1 means the bucket is unset; buildHeaderInfo always overwrites it with a value from 0
         * to 99.
         */
        public int randomBucket = -1;
        public String packageName;
        public String protocolVersion;
        public int networkType;
        public String manufacturer;
        public String model;
        public String product;
        public String fingerprint;
        public String brand;
        public int versionCode;
        public String versionName;
        public String osVersion;
        public String userAgent;
        public int screenWidth;
        public int screenHeight;
        public String channel;
        public long firstOpenTime;
        public String languageName;
    }
}
