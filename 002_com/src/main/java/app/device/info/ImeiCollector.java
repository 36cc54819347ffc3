/*
 * Returns the phone's IMEI and device IDs as one comma-joined string, or "" when READ_PHONE_STATE
 * is not granted. Slots 0 to 9 are asked in order, first through getImei and then through
 * getDeviceId. Each loop stops at the first slot that yields null, throws, or repeats an ID
 * already collected. For example, IMEIs A and B on slots 0 and 1, null on slot 2, and a device ID
 * of A on slot 0 give "A,B".
 */
package app.device.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * 职责：获取设备的 IMEI 与 DeviceId，去重后以逗号拼接返回。
 */
public final class ImeiCollector {
    
    public static String getDeviceIds(Context context) {
        // 1. 检查前置权限：如果没有这个权限，直接放弃任何获取尝试
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        
        // 按卡槽依次收集，遇到空值或重复值即停止
        ArrayList<String> uniqueIds = new ArrayList<String>();

        // 2. 收集所有的 getImei()
        for (int i = 0; i < 10; i++) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = null;
            try {
                // A SecurityException leaves imei null, which ends this loop just as an empty slot
                // would.
                imei = manager.getImei(i);
            } catch (SecurityException ignored) {
            }
            if (imei != null && !uniqueIds.contains(imei)) {
                if (!uniqueIds.add(imei)) {
                    break;
                }
            } else {
                break;
            }
        }

        // 3. 收集所有的 getDeviceId()
        for (int i = 0; i < 10; i++) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            try {
                // Here any Exception is swallowed, not only SecurityException, and it ends the
                // loop the same way.
                deviceId = manager.getDeviceId(i);
            } catch (Exception ignored) {
            }
            if (deviceId != null && !uniqueIds.contains(deviceId)) {
                if (!uniqueIds.add(deviceId)) {
                    break;
                }
            } else {
                break;
            }
        }

        // 4. 组合结果
        return TextUtils.join(",", uniqueIds);
    }
}
