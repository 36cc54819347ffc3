/*
 * Checks package-manager system features and stores each answer in a static Boolean, where null
 * means not yet asked. Later calls reuse the stored answer whatever Context they pass.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.Context;

public final class DeviceFeatures
{
    public static Boolean unusedCache;
    public static Boolean watchCache;
    public static Boolean googleCache;
    
    //判断设备是不是手表
    @TargetApi(20)
    public static boolean isWatch(Context context)
    {
        if(watchCache == null){
            watchCache = context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        }
        return watchCache;
    }
    
    
    //在手表上查询并缓存 cn.google 特性
    @TargetApi(26)
    public static void checkCnGoogle(Context context)
    {
        // Off a watch the cn.google feature is never queried, so googleCache stays null.
        if(isWatch(context)){
            if(googleCache == null) {
                googleCache = context.getPackageManager().hasSystemFeature("cn.google");
            }
            googleCache.booleanValue();
        }
    }
    
}
