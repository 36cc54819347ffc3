/*
 * Builds the client and device protobuf messages used as request header data, filling them from a
 * shared header-info cache plus a few live system lookups. buildClientInfo only copies cached app
 * fields. buildDeviceInfo also fills missing cache entries (Android ID, random bucket, language,
 * operator) by writing them back into the object getCachedInfo returns, so a later call that gets
 * the same object skips the lookup. The MAC address is kept in a class-level static that is filled
 * at most once under a lock. Every nullable string is turned into "" before being set on the
 * message.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenralix.matrix.HeaderInfoCache;
import com.zenralix.matrix.MatrixPrefs;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.matrix.nano.MatrixProto;

import java.util.HashMap;

import logging.DebugLog;

/**
 * 职责：将散点数据汇聚到 ClientInfo 和 DeviceInfo Proto 对象中。
 */
public final class DeviceInfoBuilder {
    /**
     * Only the key_distinct_id entry is read here; whatever other code stores under it becomes the
     * device distinctId, and a missing entry gives "".
     */
    public static final HashMap<String, String> distinctIds = new HashMap<String, String>();

    /**
     * Copies channel, versionCode, packageName, versionName and firstOpenTime from the cached
     * header info; null strings become "", while the numeric fields are copied as they are.
     */
    public static MatrixProto.ClientInfo buildClientInfo(final Context context) {
        DebugLog.log("BasicInfoUtils.buildClientInfo Try to getPkgName");
        MatrixProto.ClientInfo info = new MatrixProto.ClientInfo();
        HeaderInfoCache cache = HeaderInfoCache.getInstance(context);

        String channel = cache.getCachedInfo().channel;
        info.channel = channel == null ? "" : channel;

        info.versionCode = cache.getCachedInfo().versionCode;

        String pkgName = cache.getCachedInfo().packageName;
        info.packageName = pkgName == null ? "" : pkgName;

        String verName = cache.getCachedInfo().versionName;
        info.versionName = verName == null ? "" : verName;

        info.firstOpenTime = cache.getCachedInfo().firstOpenTime;
        return info;
    }

    public static MatrixProto.DeviceInfo buildDeviceInfo(final Context context) {
        MatrixProto.DeviceInfo info = new MatrixProto.DeviceInfo();
        HeaderInfoCache cache = HeaderInfoCache.getInstance(context);

        String version = cache.getCachedInfo().protocolVersion;
        info.protocolVersion = version == null ? "" : version;

        String osVer = cache.getCachedInfo().osVersion;
        info.osVersion = osVer == null ? "" : osVer;

        // 延迟读取并缓存 Android ID
        HeaderInfoCache.HeaderInfo androidIdInfo = cache.getCachedInfo();
        // The lookup runs only while the value is still null and the preference allows it. An
        // empty string counts as already loaded, unlike language and operator below, which are
        // refetched when empty. When disabled, the field stays null and "" is sent.
        if (androidIdInfo.androidId == null && !MatrixPrefs.isAndroidIdDisabled(cache.appContext)) {
            androidIdInfo.androidId = SystemInfo.getAndroidId(cache.appContext);
        }
        String androidId = androidIdInfo.androidId;
        info.androidId = androidId == null ? "" : androidId;

        HeaderInfoCache.HeaderInfo bucketInfo = cache.getCachedInfo();
        // A negative bucket means it has not been loaded yet, so the stored bucket is read once
        // and written back into the cached info.
        if (bucketInfo.randomBucket < 0) {
            bucketInfo.randomBucket = MatrixPrefs.getRandomIdBucket(cache.appContext);
        }
        info.randomBucket = bucketInfo.randomBucket;

        HeaderInfoCache.HeaderInfo languageInfo = cache.getCachedInfo();
        if (TextUtils.isEmpty(languageInfo.languageName)) {
            languageInfo.languageName = SystemInfo.getLanguageName(cache.appContext);
        }
        String languageName = languageInfo.languageName;
        info.language = languageName == null ? "" : languageName;

        HeaderInfoCache.HeaderInfo operatorInfo = cache.getCachedInfo();
        if (TextUtils.isEmpty(operatorInfo.operator)) {
            operatorInfo.operator = SystemInfo.getNetworkOperator(cache.appContext);
        }
        String operator = operatorInfo.operator;
        info.operator = operator == null ? "" : operator;

        info.networkType = cache.getCachedInfo().networkType;

        String manu = cache.getCachedInfo().manufacturer;
        info.manufacturer = manu == null ? "" : manu;

        String model = cache.getCachedInfo().model;
        info.model = model == null ? "" : model;

        String product = cache.getCachedInfo().product;
        info.product = product == null ? "" : product;

        String brand = cache.getCachedInfo().brand;
        info.brand = brand == null ? "" : brand;

        String fp = cache.getCachedInfo().fingerprint;
        info.fingerprint = fp == null ? "" : fp;

        info.screenWidth = cache.getCachedInfo().screenWidth;
        info.screenHeight = cache.getCachedInfo().screenHeight;

        info.uniqueId = cache.getCachedInfo().uniqueId;

        // MAC 地址只读取一次：先尝试 wlan0，再尝试 eth0
        if (TextUtils.isEmpty(MacAddressCache.macAddress) && !MatrixPrefs.isStrictVerifyMode(context)) {
            // The emptiness check is repeated inside the lock so that two threads that both passed
            // the outer check do not both query. eth0 is tried only when wlan0 gave an empty
            // result. In strict verify mode the whole block is skipped, and the static value
            // (possibly null, then sent as "") is used as it is.
            synchronized (MacAddressCache.class) {
                if (TextUtils.isEmpty(MacAddressCache.macAddress)) {
                    MacAddressCache.macAddress = SystemInfo.getMacAddress(context, "wlan0");
                }
                if (TextUtils.isEmpty(MacAddressCache.macAddress)) {
                    MacAddressCache.macAddress = SystemInfo.getMacAddress(context, "eth0");
                }
            }
        }
        String mac = MacAddressCache.macAddress;
        info.macAddress = mac == null ? "" : mac;

        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        info.sdkVersion = sdkVersion == null ? "" : sdkVersion;

        String uA = cache.getCachedInfo().userAgent;
        info.cachedUserAgent = uA == null ? "" : uA;

        // Unlike cachedUserAgent above, this value is fetched again on every call.
        String userAgent = SystemInfo.getUserAgent(context);
        info.userAgent = userAgent == null ? "" : userAgent;

        // Encoding is 1 for telephony present and 2 for absent. If the feature query throws, the
        // telephony service lookup decides instead: a null service gives 2, otherwise 1.
        int hasTelephony = 2;
        try {
            if (context.getApplicationContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_TELEPHONY)) {
                hasTelephony = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) == null) {
                hasTelephony = 2;
            } else {
                hasTelephony = 1;
            }
        }
        info.telephony = hasTelephony;

        int simStatus = 2;
        if (!MatrixPrefs.isStrictVerifyMode(context)) {
            TelephonyManager tgr = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Any SIM state other than ABSENT, including unknown or not ready, gives 1. A missing
            // manager or strict verify mode leaves the default 2.
            if (tgr != null && tgr.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                simStatus = 1;
            }
        }
        info.simState = simStatus;

        String uuid = distinctIds.get("key_distinct_id");
        info.distinctId = uuid != null ? uuid : "";

        return info;
    }
}
