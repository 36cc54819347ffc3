/*
 * Lists identifiers of style and theme resources, with values rising by one from 2114912256 in
 * plain character order, where every uppercase letter sorts before every lowercase one.
 */
package com.weltelio.server.ctssilver;

public final class R$style {
    public static final int HMOVTransparent = 2114912256;
    public static final int JsCustomDialogAnim = 2114912257;
    public static final int SqAppTheme = 2114912258;
    public static final int SqAppTheme_home = 2114912259;
    public static final int SqClean_Theme_NoActionBar = 2114912260;
    public static final int SqMaterialDialog = 2114912261;
    public static final int SqPolicyTheme = 2114912262;
    public static final int SqSplashTheme = 2114912263;
    public static final int SqTheme_PM = 2114912264;
    public static final int SqTipsDialog = 2114912265;
    /**
     * Sqbase_dialog_style at 2114912266 follows SqTipsDialog because a lowercase b sorts after an
     * uppercase T, and Theme_TestKotlin comes last because T follows S.
     */
    public static final int Sqbase_dialog_style = 2114912266;
    public static final int Sqclean_text_white_18 = 2114912267;
    public static final int Sqmedium_16_black = 2114912268;
    public static final int Sqmedium_16_white = 2114912269;
    public static final int Sqmedium_18_black = 2114912270;
    public static final int Sqmedium_18_white = 2114912271;
    public static final int Sqsq_flow_rank_tab_text = 2114912272;
    public static final int Theme_TestKotlin = 2114912273;
}
