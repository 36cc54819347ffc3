/*
 * Lists identifiers of raw resource files, with values rising by one from battery_scan at
 * 2114781184 to sq_phone_drain at 2114781198. Code opens a file's bytes with the value, for
 * example through openRawResource, and how those bytes are read is not set by this class.
 */
package com.weltelio.server.ctssilver;

public final class R$raw {
    public static final int battery_scan = 2114781184;
    public static final int js_1key_speed = 2114781185;
    public static final int js_flow = 2114781186;
    public static final int js_iphone_manager = 2114781187;
    public static final int js_lottie_ps = 2114781188;
    public static final int js_lottie_tt = 2114781189;
    public static final int js_lottie_ysq = 2114781190;
    public static final int js_memory = 2114781191;
    public static final int js_oneopt_anim = 2114781192;
    public static final int js_rubbish = 2114781193;
    public static final int js_videoshort_douyin = 2114781194;
    public static final int js_videoshort_kuaishou = 2114781195;
    public static final int js_wifiopt = 2114781196;
    public static final int speaker_cleaning = 2114781197;
    public static final int sq_phone_drain = 2114781198;
}
