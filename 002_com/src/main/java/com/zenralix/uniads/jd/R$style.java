/*
 * Integer constants naming the jad web view theme and the native insert dialog style.
 */
package com.zenralix.uniads.jd;

public final class R$style {

	public static final int JadWebTheme = 0x7f1302a5;
	public static final int jad_native_insert_dialog = 0x7f1305f0;
}
