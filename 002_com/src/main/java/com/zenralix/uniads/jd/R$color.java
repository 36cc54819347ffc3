/*
 * Integer constants that name the jad color resources; as static final ints they are inlined at
 * compile time into any code that references them.
 */
package com.zenralix.uniads.jd;

public final class R$color {

	public static final int jad_color_accent = 0x7f0600a3;
	public static final int jad_color_primary = 0x7f0600a4;
	public static final int jad_color_primary_dark = 0x7f0600a5;
	public static final int jad_common_half_alpha = 0x7f0600a6;
	public static final int jad_common_white = 0x7f0600a7;
	public static final int jad_default_window_bg = 0x7f0600a8;
	public static final int jad_white = 0x7f0600a9;
}
