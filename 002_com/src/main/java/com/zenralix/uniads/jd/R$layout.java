/*
 * Integer constants naming the jad layout resources for the web view screen, banner, feed,
 * interstitial, skip button and splash ad.
 */
package com.zenralix.uniads.jd;

public final class R$layout {

	public static final int jad_activity_webview = 0x7f0d0100;
	public static final int jad_ad1 = 0x7f0d0101;
	public static final int jad_banner_layout = 0x7f0d0102;
	/**
	 * The six feed variants tmp0 to tmp5 take consecutive values, so the layout for variant n
	 * equals the tmp0 value plus n.
	 */
	public static final int jad_feed_layout_tmp0 = 0x7f0d0103;
	public static final int jad_feed_layout_tmp1 = 0x7f0d0104;
	public static final int jad_feed_layout_tmp2 = 0x7f0d0105;
	public static final int jad_feed_layout_tmp3 = 0x7f0d0106;
	public static final int jad_feed_layout_tmp4 = 0x7f0d0107;
	public static final int jad_feed_layout_tmp5 = 0x7f0d0108;
	public static final int jad_interstitial_layout = 0x7f0d0109;
	public static final int jad_skip_btn = 0x7f0d010a;
	public static final int jad_splash_click_area_type1 = 0x7f0d010b;
	public static final int jad_splash_click_area_type2 = 0x7f0d010c;
	public static final int jad_splash_layout = 0x7f0d010d;
}
