/*
 * Static holder for a shared WeChat SDK API instance and a registration flag.
 */
package wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxApiHolder {
    public static IWXAPI api;
    public static boolean registered;
}
