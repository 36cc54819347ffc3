/*
 * Static helpers that read device, network and telephony data and adjust status-bar layout. Most
 * identifier readers first check MatrixPrefs. In strict verify mode they return an empty string,
 * or malformed for the user agent, and getAndroidId also honors the Android ID switch. Readers
 * that need a permission check it first. Missing permissions, missing services and thrown
 * exceptions become empty results rather than errors. The status-bar helpers share
 * getStatusBarHeight, which falls back to 25 dp when the system dimension is missing.
 */
package com.zenralix.matrix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import deviceid.DeviceIdClient;

/**
 * 系统相关杂七杂八的信息
 */
public final class SystemInfo {

    public static String getNetworkOperator(Context context) {
        if (MatrixPrefs.isStrictVerifyMode(context)) {
            return "";
        }
        String operator = "";
        @SuppressLint("MissingPermission") int ret = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE);
        // Reads the operator only when READ_PHONE_STATE is granted; otherwise the result is empty.
        if (ret == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    operator = tm.getNetworkOperator();
                }
            } catch (Exception e) {
                operator = "";
            }
        }
        return operator;
    }

    /**
     * Matches the interface name case-insensitively and formats its hardware address as
     * colon-separated upper-case hex; for example, bytes 02 00 AB give 02:00:AB. An unknown name,
     * a null address or an exception gives an empty string.
     */
    public static String getMacAddress(Context context, String interfaceName) {
        if (MatrixPrefs.isStrictVerifyMode(context)) {
            return "";
        }
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte aMac : mac) {
                        sb.append(String.format("%02X:", aMac));
                    }
                    if (sb.length() > 0) {
                        // Drops the trailing colon the loop leaves after the last byte.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ex) {
            return "";
        }
        return "";
    }

    public static String getDeviceIdList(Context context) {

        if (MatrixPrefs.isStrictVerifyMode(context)) {
            return "";
        }
        String deviceIds = "";
        @SuppressLint("MissingPermission") int ret = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE);
        if (ret == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<String> devices = new ArrayList<>();
            // Probes slots 0 to 9 with getImei and then with getDeviceId. It keeps first-seen
            // order, skips empty and duplicate values, and skips any slot that throws; the result
            // is joined with commas.
            for (int i = 0; i < 10; i++) {
                try {
                    String imei = tm.getImei(i);
                    if (!TextUtils.isEmpty(imei)) {
                        if (!devices.contains(imei)) {
                            devices.add(imei);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            for (int i = 0; i < 10; i++) {
                try {
                    String imei = tm.getDeviceId(i);
                    if (!TextUtils.isEmpty(imei)) {
                        if (!devices.contains(imei)) {
                            devices.add(imei);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            // With no IDs found, join yields an empty string, the same as a missing permission.
            deviceIds = TextUtils.join(",", devices);
        }

        return deviceIds;
    }

    public static String getIdentifier(Context context) {
        try {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            DeviceIdClient.Result result = new DeviceIdClient(context).fetch();
            if (result != null) {
                return result.id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty when the fetch returns null or throws.
        return "";
    }

    /**
     * 给予1个view，设置他的 padding top 为 statusBar 的高度
     */
    public static void setStatusBarPadding(View view) {
        view.setPadding(0, getStatusBarHeight(view.getContext()), 0, 0);
    }

    /**
     * A null context gives 0. A missing or zero status_bar_height dimension falls back to 25 dp,
     * for example 75 px at density 3.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        if (height == 0) {
            // 获取失败，使用默认
            height = dpToPx(context, 25);
        }
        return height;
    }

    /**
     * Older NetworkInfo-based check: only Wi-Fi and mobile types map to WIFI and CELLULAR. Any
     * other type, or no active network, gives NONE.
     */
    public static NetWorkState getNetworkState(@NonNull Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return NetWorkState.NONE;
            }
            int type = activeNetInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return NetWorkState.WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return NetWorkState.CELLULAR;
            } else {
                return NetWorkState.NONE;
            }
        } else {
            return NetWorkState.NONE;
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        // Alive means non-null, not finishing and not destroyed.
        boolean alive = activity != null && !activity.isFinishing();
        if (alive) {
            return !activity.isDestroyed();
        }
        return false;
    }

    public static String getCellLocationInfo(Context context) {
        if (MatrixPrefs.isStrictVerifyMode(context)) {
            return "";
        }
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) {
            return "";
        }
        try {
            // Needs ACCESS_FINE_LOCATION. Without it the result is empty, and any exception,
            // including a failed cast, also gives an empty string.
            int ret = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            if (ret == PackageManager.PERMISSION_GRANTED) {
                if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    CdmaCellLocation location = (CdmaCellLocation) mTelephonyManager.getCellLocation();
                    if (location != null) {
                        // CDMA and GSM locations are written field by field; any other location
                        // type falls back to its toString.
                        return "CDMA: [" +
                                "mBaseStationId: " + location.getBaseStationId() +
                                ", mBaseStationLatitude: " + location.getBaseStationLatitude() +
                                ", mBaseStationLongitude: " + location.getBaseStationLongitude() +
                                ", mSystemId: " + location.getSystemId() +
                                ", mNetworkId: " + location.getNetworkId() +
                                "]";
                    }
                } else if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    GsmCellLocation location = (GsmCellLocation) mTelephonyManager.getCellLocation();
                    if (location != null) {
                        return "GSM: [" +
                                "mLac: " + location.getLac() +
                                ", mCid: " + location.getCid() +
                                ", mPsc: " + location.getPsc() +
                                "]";
                    }
                } else {
                    CellLocation location = mTelephonyManager.getCellLocation();
                    if (location != null) {
                        return location.toString();
                    }
                }
            }
        } catch (Exception ex) {
            return "";
        }
        return "";
    }

    public static String getUserAgent(Context context) {
        if (MatrixPrefs.isStrictVerifyMode(context)) {
            // The literal malformed replaces the user agent in strict mode or when WebView cannot
            // supply one.
            return "malformed";
        }
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = "malformed";
        }
        return userAgent;
    }

    /**
     * 设置window的属性，动态设置‘状态栏文字图标’颜色
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean isLighting) {
        try {
            View view = activity.getWindow().getDecorView();
            int flags;
            // Light mode adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status-bar icons. Both
            // modes lay the content out behind the status bar.
            if (isLighting) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            // This sets the whole flag set, so any earlier system UI flags are replaced rather
            // than merged. Exceptions are swallowed.
            view.setSystemUiVisibility(flags);
        } catch (Exception ignored) {
        }
    }

    public static String getAndroidId(Context context) {
        String androidID = null;
        // Tries Settings.Secure first, then Settings.System. The result is empty when the ID is
        // disabled or both lookups give nothing.
        if (!MatrixPrefs.isAndroidIdDisabled(context)) {
            try {
                androidID = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                androidID = null;
            }
            if (TextUtils.isEmpty(androidID)) {
                try {
                    androidID = Settings.System.getString(
                            context.getContentResolver(), Settings.System.ANDROID_ID);
                } catch (Exception e) {
                    androidID = null;
                }
            }
        }
        if (TextUtils.isEmpty(androidID)) {
            androidID = "";
        }
        return androidID;
    }

    /**
     * order为false时，设置view的顶部margin为statusBar高度(不论原本的值是多少，都会变为statusBar高度)
     * ，当order为true时，在原有值的基础上叠加statusBar的高度
     */
    public static void setTopMargin(View view, boolean order) {
        int statusBarHeight = SystemInfo.getStatusBarHeight(view.getContext());
        // The cast requires MarginLayoutParams; other layout params throw ClassCastException,
        // because nothing here catches it.
        ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (order) {
            linearLayoutParams.topMargin = linearLayoutParams.topMargin + statusBarHeight;
        } else {
            linearLayoutParams.topMargin = statusBarHeight;
        }
        // Reassigning the params makes the view request a new layout with the changed margin.
        view.setLayoutParams(linearLayoutParams);
    }

    /**
     * The user's language, as a tag such as "zh-CN".
     */
    public static String getLanguageName(Context context) {
        // Uses the first locale of the configuration; getLocales needs API 24.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 25 dp at density 2.625 gives 65.625 + 0.5 = 66.125, which
        // casts to 66.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * HeaderInfoCache sends the ordinal of these constants, so their order matters.
     */
    public enum NetWorkState {
        WIFI,
        CELLULAR,
        NONE
    }
}
