/*
 * Lists identifiers of color resources, with values rising by one from 2114322432 in alphabetical
 * order of the names. Each value is a lookup key, not an ARGB color: it has to be resolved through
 * the resources, for example with ContextCompat.getColor, before it is drawn, and passing it
 * straight to a method that expects a color int paints an unrelated color.
 */
package com.weltelio.server.ctssilver;

public final class R$color {
    public static final int js_black = 2114322432;
    public static final int js_black_alpha_10 = 2114322433;
    public static final int js_black_alpha_20 = 2114322434;
    public static final int js_black_alpha_30 = 2114322435;
    public static final int js_black_alpha_40 = 2114322436;
    /**
     * Names sort as text, so js_black_alpha_5 at 2114322437 falls between alpha_40 and alpha_50,
     * and alpha_6 follows alpha_50; the digits in a suffix do not predict where its value lands.
     */
    public static final int js_black_alpha_5 = 2114322437;
    public static final int js_black_alpha_50 = 2114322438;
    public static final int js_black_alpha_6 = 2114322439;
    public static final int js_black_alpha_60 = 2114322440;
    public static final int js_black_alpha_70 = 2114322441;
    public static final int js_black_alpha_8 = 2114322442;
    public static final int js_black_alpha_80 = 2114322443;
    public static final int js_bottom_menu = 2114322444;
    public static final int js_colorPrimary = 2114322445;
    /**
     * The hex-looking digits in these names are only part of the names; the value 2114322446
     * carries no color data of its own.
     */
    public static final int js_color_00B548 = 2114322446;
    public static final int js_color_2C5CFF = 2114322447;
    public static final int js_color_3938F6 = 2114322448;
    public static final int js_color_99217AF4 = 2114322449;
    public static final int js_color_CC071415 = 2114322450;
    public static final int js_color_F8F8F8 = 2114322451;
    public static final int js_color_FF007B31 = 2114322452;
    public static final int js_color_FF00B548 = 2114322453;
    public static final int js_color_FF217AF4 = 2114322454;
    public static final int js_color_FF3AC358 = 2114322455;
    public static final int js_color_FF8420 = 2114322456;
    public static final int js_color_FFC2C2C2 = 2114322457;
    public static final int js_color_FFFF2121 = 2114322458;
    public static final int js_gray = 2114322459;
    public static final int js_gray_line = 2114322460;
    public static final int js_main_tab_con_color = 2114322461;
    public static final int js_purple_500 = 2114322462;
    public static final int js_purple_700 = 2114322463;
    public static final int js_teal_200 = 2114322464;
    public static final int js_teal_700 = 2114322465;
    public static final int js_transparent = 2114322466;
    public static final int js_wave_color = 2114322467;
    public static final int js_white = 2114322468;
    public static final int js_white_alpha_10 = 2114322469;
    public static final int js_white_alpha_80 = 2114322470;
}
