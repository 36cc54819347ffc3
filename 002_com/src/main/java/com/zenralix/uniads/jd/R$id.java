/*
 * Integer constants naming view identifiers for the jad ad screens, inlined at compile time into
 * code that references them.
 */
package com.zenralix.uniads.jd;

public final class R$id {

	/**
	 * The jad-prefixed identifiers from here down form one consecutive run of values, one per
	 * name.
	 */
	public static final int jad_banner_pointId = 0x7f0a0377;
	public static final int jad_close = 0x7f0a0378;
	public static final int jad_download = 0x7f0a0379;
	public static final int jad_glide_custom_view_target_tag = 0x7f0a037a;
	public static final int jad_image = 0x7f0a037b;
	public static final int jad_logo = 0x7f0a037c;
	public static final int jad_native_insert_ad_img = 0x7f0a037d;
	public static final int jad_native_insert_ad_root = 0x7f0a037e;
	public static final int jad_source = 0x7f0a037f;
	public static final int jad_splash_click_area_container = 0x7f0a0380;
	public static final int jad_splash_image = 0x7f0a0381;
	public static final int jad_splash_skip_btn = 0x7f0a0382;
	public static final int jad_src = 0x7f0a0383;
	public static final int jad_title = 0x7f0a0384;
	public static final int jad_toolbar_back = 0x7f0a0385;
	public static final int jad_toolbar_back_1 = 0x7f0a0386;
	public static final int jad_toolbar_title = 0x7f0a0387;
	public static final int jad_webView = 0x7f0a0388;
	/**
	 * These two have no jad prefix and their values lie outside that run, so they are numbered
	 * apart from the block above.
	 */
	public static final int rl_ad_image = 0x7f0a089f;
	public static final int tv_count = 0x7f0a09d4;
}
