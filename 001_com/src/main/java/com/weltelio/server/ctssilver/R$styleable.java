/*
 * Groups attribute identifiers from R$attr into int arrays, one per custom view name, with an
 * index constant for each position. A view reads its XML attributes by passing an array to
 * obtainStyledAttributes and then asks the returned TypedArray for entry N, where N is the
 * matching index constant, so each index must equal the position of its attribute in the array.
 * Each array here lists its values in ascending order, and the index constants follow that same
 * order.
 */
package com.weltelio.server.ctssilver;

public final class R$styleable {
    public static final int CommonButton_bg_color_angle = 0;
    public static final int CommonButton_bg_normal_center_color = 1;
    public static final int CommonButton_bg_normal_color = 2;
    public static final int CommonButton_bg_normal_end_color = 3;
    public static final int CommonButton_bg_normal_start_color = 4;
    public static final int CommonButton_bg_press_center_color = 5;
    public static final int CommonButton_bg_press_color = 6;
    public static final int CommonButton_bg_press_end_color = 7;
    public static final int CommonButton_bg_press_start_color = 8;
    /**
     * CommonButton_radius_size is 9, the last slot, which holds 2114191393, R$attr.radius_size;
     * the values from 2114191370 to 2114191392 are left out because those attributes are not part
     * of CommonButton.
     */
    public static final int CommonButton_radius_size = 9;
    /**
     * Ten entries: the nine bg_ attributes, 2114191361 to 2114191369, at positions 0 to 8, then
     * radius_size at position 9.
     */
    public static final int[] CommonButton = {2114191361, 2114191362, 2114191363, 2114191364, 2114191365, 2114191366, 2114191367, 2114191368, 2114191369, 2114191393};
    public static final int JSMainOptItemView_js_main_opt_item_action_bg = 0;
    public static final int JSMainOptItemView_js_main_opt_item_action_text = 1;
    public static final int JSMainOptItemView_js_main_opt_item_bg = 2;
    /**
     * JSMainOptItemView_js_main_opt_item_des is 3, selecting 2114191383, the fourth of the five
     * contiguous values 2114191380 to 2114191384.
     */
    public static final int JSMainOptItemView_js_main_opt_item_des = 3;
    public static final int JSMainOptItemView_js_main_opt_item_title = 4;
    public static final int[] JSMainOptItemView = {2114191380, 2114191381, 2114191382, 2114191383, 2114191384};
    public static final int MarqueeTextView_scroll_first_delay = 0;
    public static final int MarqueeTextView_scroll_interval = 1;
    /**
     * MarqueeTextView_scroll_mode is 2, the last of three positions, and that slot holds
     * 2114191399.
     */
    public static final int MarqueeTextView_scroll_mode = 2;
    public static final int[] MarqueeTextView = {2114191397, 2114191398, 2114191399};
    public static final int MarqueeViewStyle_mvAnimDuration = 0;
    public static final int MarqueeViewStyle_mvDirection = 1;
    public static final int MarqueeViewStyle_mvFont = 2;
    public static final int MarqueeViewStyle_mvGravity = 3;
    /**
     * MarqueeViewStyle_mvInterval is 4, and position 4 of the array holds 2114191389,
     * R$attr.mvInterval.
     */
    public static final int MarqueeViewStyle_mvInterval = 4;
    public static final int MarqueeViewStyle_mvSingleLine = 5;
    public static final int MarqueeViewStyle_mvTextColor = 6;
    public static final int MarqueeViewStyle_mvTextSize = 7;
    public static final int[] MarqueeViewStyle = {2114191385, 2114191386, 2114191387, 2114191388, 2114191389, 2114191390, 2114191391, 2114191392};
    public static final int RImageView_border_color = 0;
    public static final int RImageView_border_width = 1;
    public static final int RImageView_corner_radius = 2;
    public static final int RImageView_corner_radius_bottom_left = 3;
    public static final int RImageView_corner_radius_bottom_right = 4;
    public static final int RImageView_corner_radius_top_left = 5;
    public static final int RImageView_corner_radius_top_right = 6;
    /**
     * Positions count array slots, not attribute values: is_circle at 2114191379 lands at slot 7
     * because the array leaves out 2114191377 and 2114191378.
     */
    public static final int RImageView_is_circle = 7;
    public static final int[] RImageView = {2114191370, 2114191371, 2114191372, 2114191373, 2114191374, 2114191375, 2114191376, 2114191379};
    /**
     * RoundProgressBar puts android_max and android_progress at positions 0 and 1; their values,
     * 16843062 and 16843063, are smaller than every R$attr value, so ascending order places them
     * ahead of the three rpb_ entries at positions 2 to 4.
     */
    public static final int RoundProgressBar_android_max = 0;
    public static final int RoundProgressBar_android_progress = 1;
    public static final int RoundProgressBar_rpb_bg_color = 2;
    public static final int RoundProgressBar_rpb_circle = 3;
    public static final int RoundProgressBar_rpb_color = 4;
    public static final int[] RoundProgressBar = {16843062, 16843063, 2114191394, 2114191395, 2114191396};
    public static final int SqMobileInfoItem_sq_mobile_item_title = 0;
    /**
     * SqMobileInfoItem_sq_mobile_item_value is 1, selecting 2114191404 from the two-entry array.
     */
    public static final int SqMobileInfoItem_sq_mobile_item_value = 1;
    public static final int[] SqMobileInfoItem = {2114191403, 2114191404};
    /**
     * The SwipeBackLayout positions 0 to 4 follow edge_flag, edge_size, shadow_bottom, shadow_left
     * and shadow_right, whose R$attr values, 2114191377, 2114191378 and 2114191400 to 2114191402,
     * rise in that same order.
     */
    public static final int SwipeBackLayout_edge_flag = 0;
    public static final int SwipeBackLayout_edge_size = 1;
    public static final int SwipeBackLayout_shadow_bottom = 2;
    public static final int SwipeBackLayout_shadow_left = 3;
    public static final int SwipeBackLayout_shadow_right = 4;
    public static final int WaveLoadingView_wl_borderColor = 0;
    public static final int WaveLoadingView_wl_borderWidth = 1;
    public static final int WaveLoadingView_wl_process = 2;
    public static final int WaveLoadingView_wl_shape = 3;
    public static final int WaveLoadingView_wl_shapeCorner = 4;
    public static final int WaveLoadingView_wl_text = 5;
    public static final int WaveLoadingView_wl_textBold = 6;
    public static final int WaveLoadingView_wl_textColor = 7;
    /**
     * WaveLoadingView_wl_textLocation is 8, and slot 8 of the seventeen-entry array holds
     * 2114191413, which is R$attr.wl_textLocation.
     */
    public static final int WaveLoadingView_wl_textLocation = 8;
    public static final int WaveLoadingView_wl_textSize = 9;
    public static final int WaveLoadingView_wl_textStrokeColor = 10;
    public static final int WaveLoadingView_wl_textStrokeWidth = 11;
    public static final int WaveLoadingView_wl_textWave = 12;
    public static final int WaveLoadingView_wl_waveAmplitude = 13;
    public static final int WaveLoadingView_wl_waveBackgroundColor = 14;
    public static final int WaveLoadingView_wl_waveColor = 15;
    public static final int WaveLoadingView_wl_waveVelocity = 16;
    /**
     * Seventeen contiguous values, 2114191405 to 2114191421, so each position equals the attribute
     * value minus 2114191405; for example wl_waveColor at position 15 holds 2114191420.
     */
    public static final int[] WaveLoadingView = {2114191405, 2114191406, 2114191407, 2114191408, 2114191409, 2114191410, 2114191411, 2114191412, 2114191413, 2114191414, 2114191415, 2114191416, 2114191417, 2114191418, 2114191419, 2114191420, 2114191421};
}
