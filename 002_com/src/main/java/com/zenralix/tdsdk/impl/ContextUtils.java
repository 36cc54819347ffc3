package com.zenralix.tdsdk.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * What the analytics events say of the app and its network.
 */
public final class ContextUtils {

    public static String getBundleId(Context context) {
        return context.getPackageName();
    }

    /**
     * The mobile network's generation ("2G" to "5G"), or "NULL" when there is none or it cannot
     * be read.
     */
    public static String getNetworkType(Context context, TelephonyManager telephonyManager,
                                        ConnectivityManager connectivityManager) {
        try {
            if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null
                    || telephonyManager == null) {
                return "NULL";
            }
            switch (telephonyManager.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return "NULL";
                default:
                    return "3G";
            }
        } catch (Exception e) {
            return "NULL";
        }
    }
}
