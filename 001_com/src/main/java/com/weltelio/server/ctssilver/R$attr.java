/*
 * Lists the integer identifiers of custom view attributes in alphabetical name order, with values
 * rising by one from 2114191360. R$styleable groups these same values into one int array per view,
 * and a view reads an attribute through its index in that array rather than by this value alone.
 * If a value here and its array entry in R$styleable stop matching, the view reads a different
 * attribute than the name suggests.
 */
package com.weltelio.server.ctssilver;

public final class R$attr {
    /**
     * Sorts first because an uppercase S comes before every lowercase letter, and it appears in
     * none of the R$styleable arrays.
     */
    public static final int SwipeBackLayoutStyle = 2114191360;
    /**
     * The nine bg_ entries, together with radius_size at 2114191393, make up
     * R$styleable.CommonButton; the attributes that sort between them belong to other views'
     * arrays.
     */
    public static final int bg_color_angle = 2114191361;
    public static final int bg_normal_center_color = 2114191362;
    public static final int bg_normal_color = 2114191363;
    public static final int bg_normal_end_color = 2114191364;
    public static final int bg_normal_start_color = 2114191365;
    public static final int bg_press_center_color = 2114191366;
    public static final int bg_press_color = 2114191367;
    public static final int bg_press_end_color = 2114191368;
    public static final int bg_press_start_color = 2114191369;
    /**
     * The border_, corner_radius and is_circle values form R$styleable.RImageView; is_circle at
     * 2114191379 is separated from corner_radius_top_right at 2114191376 by edge_flag and
     * edge_size.
     */
    public static final int border_color = 2114191370;
    public static final int border_width = 2114191371;
    public static final int corner_radius = 2114191372;
    public static final int corner_radius_bottom_left = 2114191373;
    public static final int corner_radius_bottom_right = 2114191374;
    public static final int corner_radius_top_left = 2114191375;
    public static final int corner_radius_top_right = 2114191376;
    /**
     * edge_flag, edge_size and the three shadow_ entries are the attributes named by the
     * SwipeBackLayout index constants in R$styleable.
     */
    public static final int edge_flag = 2114191377;
    public static final int edge_size = 2114191378;
    public static final int is_circle = 2114191379;
    public static final int js_main_opt_item_action_bg = 2114191380;
    public static final int js_main_opt_item_action_text = 2114191381;
    public static final int js_main_opt_item_bg = 2114191382;
    public static final int js_main_opt_item_des = 2114191383;
    public static final int js_main_opt_item_title = 2114191384;
    /**
     * The eight mv entries, 2114191385 to 2114191392, appear in the same order in
     * R$styleable.MarqueeViewStyle, so each one's array position equals its value minus
     * 2114191385.
     */
    public static final int mvAnimDuration = 2114191385;
    public static final int mvDirection = 2114191386;
    public static final int mvFont = 2114191387;
    public static final int mvGravity = 2114191388;
    public static final int mvInterval = 2114191389;
    public static final int mvSingleLine = 2114191390;
    public static final int mvTextColor = 2114191391;
    public static final int mvTextSize = 2114191392;
    public static final int radius_size = 2114191393;
    /**
     * The three rpb entries fill positions 2 to 4 of R$styleable.RoundProgressBar, after two
     * values that lie outside the range of this class.
     */
    public static final int rpb_bg_color = 2114191394;
    public static final int rpb_circle = 2114191395;
    public static final int rpb_color = 2114191396;
    public static final int scroll_first_delay = 2114191397;
    public static final int scroll_interval = 2114191398;
    public static final int scroll_mode = 2114191399;
    public static final int shadow_bottom = 2114191400;
    public static final int shadow_left = 2114191401;
    public static final int shadow_right = 2114191402;
    public static final int sq_mobile_item_title = 2114191403;
    public static final int sq_mobile_item_value = 2114191404;
    /**
     * The seventeen wl entries, 2114191405 to 2114191421, make up the whole of
     * R$styleable.WaveLoadingView, so WaveLoadingView_wl_textLocation = 8 selects 2114191413 here.
     */
    public static final int wl_borderColor = 2114191405;
    public static final int wl_borderWidth = 2114191406;
    public static final int wl_process = 2114191407;
    public static final int wl_shape = 2114191408;
    public static final int wl_shapeCorner = 2114191409;
    public static final int wl_text = 2114191410;
    public static final int wl_textBold = 2114191411;
    public static final int wl_textColor = 2114191412;
    public static final int wl_textLocation = 2114191413;
    public static final int wl_textSize = 2114191414;
    public static final int wl_textStrokeColor = 2114191415;
    public static final int wl_textStrokeWidth = 2114191416;
    public static final int wl_textWave = 2114191417;
    public static final int wl_waveAmplitude = 2114191418;
    public static final int wl_waveBackgroundColor = 2114191419;
    public static final int wl_waveColor = 2114191420;
    public static final int wl_waveVelocity = 2114191421;
}
