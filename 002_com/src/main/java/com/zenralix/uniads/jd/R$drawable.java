/*
 * Integer constants that identify the jad drawable resources, such as the close, back, logo,
 * download and splash click-area images.
 */
package com.zenralix.uniads.jd;

public final class R$drawable {

	/**
	 * The values run consecutively from this entry to the last with no gaps, so each name has one
	 * distinct identifier; as static final ints they are copied into referencing code at compile
	 * time, so a changed value reaches only code compiled against it.
	 */
	public static final int jad_back_close = 0x7f0802ec;
	public static final int jad_back_ic = 0x7f0802ed;
	public static final int jad_border_download_btn = 0x7f0802ee;
	public static final int jad_border_view = 0x7f0802ef;
	public static final int jad_btn1 = 0x7f0802f0;
	public static final int jad_btn_skip_background = 0x7f0802f1;
	public static final int jad_close_view = 0x7f0802f2;
	public static final int jad_ic_ad = 0x7f0802f3;
	public static final int jad_ic_ad_text = 0x7f0802f4;
	public static final int jad_ic_close = 0x7f0802f5;
	public static final int jad_ic_download_blue = 0x7f0802f6;
	public static final int jad_ic_download_font_blue = 0x7f0802f7;
	public static final int jad_ic_express_close = 0x7f0802f8;
	public static final int jad_jzt_ic = 0x7f0802f9;
	public static final int jad_logo_default = 0x7f0802fa;
	public static final int jad_logo_no_ic = 0x7f0802fb;
	public static final int jad_logo_normal = 0x7f0802fc;
	public static final int jad_shape_point_normal = 0x7f0802fd;
	public static final int jad_shape_point_select = 0x7f0802fe;
	public static final int jad_splash_click_area_arrow = 0x7f0802ff;
	public static final int jad_white_close = 0x7f080300;
}
