/*
 * Lists identifiers of mipmap image resources, with values rising by one from ic_launcher at
 * 2114715648 to sq_white_logo_s at 2114715667 in alphabetical name order.
 */
package com.weltelio.server.ctssilver;

public final class R$mipmap {
    public static final int ic_launcher = 2114715648;
    public static final int js_down_white = 2114715649;
    /**
     * Several names here, such as js_ic_choose_default, js_list_ic_cpu and js_loading_white, also
     * appear in R$drawable with other values, so the class a caller names decides which image
     * loads.
     */
    public static final int js_ic_choose_default = 2114715650;
    public static final int js_ic_finish = 2114715651;
    public static final int js_ic_success_white = 2114715652;
    public static final int js_list_ic_cpu = 2114715653;
    public static final int js_list_ic_holdup = 2114715654;
    public static final int js_list_ic_phone = 2114715655;
    public static final int js_list_ic_shield = 2114715656;
    public static final int js_loading_white = 2114715657;
    public static final int js_up_white = 2114715658;
    public static final int js_wx_ic_applet = 2114715659;
    public static final int js_wx_ic_circle = 2114715660;
    public static final int js_wx_ic_finish = 2114715661;
    public static final int js_wx_ic_friends = 2114715662;
    public static final int js_wx_ic_picture = 2114715663;
    public static final int js_wx_ic_rubbish = 2114715664;
    public static final int js_wx_ic_success_checked = 2114715665;
    public static final int sq_ic_complete = 2114715666;
    public static final int sq_white_logo_s = 2114715667;
}
