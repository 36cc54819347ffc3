/*
 * Lists identifiers of dimension resources, with values rising by one from 2114387968 in
 * alphabetical name order, dp_ entries first and sp_ entries after them. The value is only a key:
 * the size is read from the resources, for example with getDimensionPixelSize, which returns
 * pixels for the current screen, and the number in a name is not the value held here.
 */
package com.weltelio.server.ctssilver;

public final class R$dimen {
    public static final int dp_0 = 2114387968;
    public static final int dp_1 = 2114387969;
    /**
     * Because names sort as text, dp_100 at 2114387971 sits between dp_10 and dp_12, and dp_2 at
     * 2114387976 comes after dp_16 rather than after dp_1.
     */
    public static final int dp_10 = 2114387970;
    public static final int dp_100 = 2114387971;
    public static final int dp_12 = 2114387972;
    public static final int dp_14 = 2114387973;
    public static final int dp_15 = 2114387974;
    public static final int dp_16 = 2114387975;
    public static final int dp_2 = 2114387976;
    public static final int dp_20 = 2114387977;
    public static final int dp_22 = 2114387978;
    public static final int dp_24 = 2114387979;
    public static final int dp_25 = 2114387980;
    public static final int dp_26 = 2114387981;
    public static final int dp_28 = 2114387982;
    public static final int dp_30 = 2114387983;
    public static final int dp_32 = 2114387984;
    public static final int dp_36 = 2114387985;
    public static final int dp_4 = 2114387986;
    public static final int dp_40 = 2114387987;
    public static final int dp_44 = 2114387988;
    public static final int dp_48 = 2114387989;
    public static final int dp_52 = 2114387990;
    public static final int dp_6 = 2114387991;
    public static final int dp_60 = 2114387992;
    public static final int dp_64 = 2114387993;
    public static final int dp_72 = 2114387994;
    public static final int dp_8 = 2114387995;
    public static final int dp_80 = 2114387996;
    public static final int dp_86 = 2114387997;
    public static final int dp_9 = 2114387998;
    public static final int dp_90 = 2114387999;
    public static final int dp_96 = 2114388000;
    /**
     * The sp_ block starts at 2114388001, directly after dp_96 at 2114388000, because s sorts
     * after d.
     */
    public static final int sp_10 = 2114388001;
    public static final int sp_12 = 2114388002;
    public static final int sp_14 = 2114388003;
    public static final int sp_15 = 2114388004;
    public static final int sp_16 = 2114388005;
    public static final int sp_18 = 2114388006;
    public static final int sp_20 = 2114388007;
    public static final int sp_21 = 2114388008;
    public static final int sp_22 = 2114388009;
    public static final int sp_24 = 2114388010;
    public static final int sp_28 = 2114388011;
    public static final int sp_36 = 2114388012;
    public static final int sp_40 = 2114388013;
    public static final int sp_52 = 2114388014;
}
