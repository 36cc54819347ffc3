/*
 * Integer constants naming the jad string resources for ad labels, the download button and the SDK
 * name.
 */
package com.zenralix.uniads.jd;

public final class R$string {

	public static final int jad_ad_txt = 0x7f1202b0;
	public static final int jad_download_now = 0x7f1202b1;
	public static final int jad_logo_txt = 0x7f1202b2;
	public static final int jad_sdk_name = 0x7f1202b3;
}
