/*
 * Holds integer identifiers for drawable resources as public static final int fields, one per
 * drawable name, for code that looks drawables up by id. Most fields get a literal value where
 * they are declared. Seven are blank finals whose values are set in the static initializer at the
 * end of the class, so they are filled in only when the class is initialized. Every value shares
 * the same 0x7f08 high half, and values rise in declaration order whether they are set inline or
 * in the static block.
 */
package com.google.android.material;

/**
 * The class has no instance state; callers read the fields directly, for example
 * R$drawable.abc_btn_check_material. Reading a literal-initialized field from another class does
 * not initialize this class, because the compiler copies the constant into the caller. Reading one
 * of the blank finals does initialize it, which runs the static block first.
 */
public final class R$drawable {
  /**
   * Under Android's package, type and entry layout, 0x7f080091 splits into package 0x7f, type 0x08
   * and entry 0x0091. Every field here uses the same 0x7f08 prefix, so only the low 16 bits tell
   * these drawables apart.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080091;
  
  public static final int abc_action_bar_item_background_material = 0x7f080092;
  
  public static final int abc_btn_borderless_material = 0x7f080093;
  
  public static final int abc_btn_check_material = 0x7f080094;
  
  public static final int abc_btn_check_material_anim = 0x7f080095;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080096;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080097;
  
  public static final int abc_btn_colored_material = 0x7f080098;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080099;
  
  public static final int abc_btn_radio_material = 0x7f08009a;
  
  public static final int abc_btn_radio_material_anim = 0x7f08009b;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08009c;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08009d;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08009e;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08009f;
  
  public static final int abc_cab_background_internal_bg = 0x7f0800a0;
  
  public static final int abc_cab_background_top_material = 0x7f0800a1;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800a2;
  
  public static final int abc_control_background_material = 0x7f0800a3;
  
  public static final int abc_dialog_material_background = 0x7f0800a4;
  
  public static final int abc_edit_text_material = 0x7f0800a5;
  
  public static final int abc_ic_ab_back_material = 0x7f0800a6;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800a7;
  
  public static final int abc_ic_clear_material = 0x7f0800a8;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800a9;
  
  public static final int abc_ic_go_search_api_material = 0x7f0800aa;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800ab;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800ac;
  
  public static final int abc_ic_menu_overflow_material = 0x7f0800ad;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800ae;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800af;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800b0;
  
  public static final int abc_ic_search_api_material = 0x7f0800b1;
  
  public static final int abc_ic_voice_search_api_material = 0x7f0800b2;
  
  public static final int abc_item_background_holo_dark = 0x7f0800b3;
  
  public static final int abc_item_background_holo_light = 0x7f0800b4;
  
  public static final int abc_list_divider_material = 0x7f0800b5;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f0800b6;
  
  public static final int abc_list_focused_holo = 0x7f0800b7;
  
  public static final int abc_list_longpressed_holo = 0x7f0800b8;
  
  public static final int abc_list_pressed_holo_dark = 0x7f0800b9;
  
  public static final int abc_list_pressed_holo_light = 0x7f0800ba;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800bb;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800bc;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800bd;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f0800be;
  
  public static final int abc_list_selector_holo_dark = 0x7f0800bf;
  
  public static final int abc_list_selector_holo_light = 0x7f0800c0;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800c1;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f0800c2;
  
  public static final int abc_ratingbar_indicator_material = 0x7f0800c3;
  
  public static final int abc_ratingbar_material = 0x7f0800c4;
  
  public static final int abc_ratingbar_small_material = 0x7f0800c5;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800c6;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800c7;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800c8;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800c9;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ca;
  
  public static final int abc_seekbar_thumb_material = 0x7f0800cb;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f0800cc;
  
  public static final int abc_seekbar_track_material = 0x7f0800cd;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800ce;
  
  public static final int abc_spinner_textfield_background_material = 0x7f0800cf;
  
  /**
   * Values jump here from 0x7f0800cf to 0x7f0800d2, and again after abc_text_cursor_material, from
   * 0x7f0800d6 to 0x7f0800da. The ids are unique and ascending but not contiguous, so code must
   * not reach the next drawable by adding one to an id.
   */
  public static final int abc_switch_thumb_material = 0x7f0800d2;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800d3;
  
  public static final int abc_tab_indicator_material = 0x7f0800d4;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800d5;
  
  public static final int abc_text_cursor_material = 0x7f0800d6;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800da;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800db;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800dc;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800dd;
  
  public static final int abc_textfield_search_material = 0x7f0800de;
  
  public static final int abc_vector_test = 0x7f0800df;
  
  /**
   * Another skip, from 0x7f0800df to 0x7f0800e1, with a wider one after this pair (0x7f0800e2 to
   * 0x7f0800ea).
   */
  public static final int avd_hide_password = 0x7f0800e1;
  
  public static final int avd_show_password = 0x7f0800e2;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f0800ea;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800eb;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ec;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ed;
  
  public static final int btn_radio_off_mtrl = 0x7f0800ee;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ef;
  
  public static final int btn_radio_on_mtrl = 0x7f0800f0;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f1;
  
  public static final int design_fab_background = 0x7f08010b;
  
  public static final int design_ic_visibility = 0x7f08010c;
  
  public static final int design_ic_visibility_off = 0x7f08010d;
  
  /**
   * This is a blank final, so Java requires the static initializer to assign it exactly once; it
   * gets 0x7f08010e, between design_ic_visibility_off (0x7f08010d) and design_snackbar_background
   * (0x7f08010f). Because it is not a compile-time constant, other classes read it at run time
   * instead of inlining it, and it cannot serve as a switch case label.
   */
  public static final int design_password_eye;
  
  public static final int design_snackbar_background = 0x7f08010f;
  
  /**
   * The entry index leaps from 0x010f to 0x0229 at this point.
   */
  public static final int ic_clock_black_24dp = 0x7f080229;
  
  public static final int ic_keyboard_black_24dp = 0x7f080292;
  
  public static final int ic_m3_chip_check = 0x7f080296;
  
  public static final int ic_m3_chip_checked_circle = 0x7f080297;
  
  public static final int ic_m3_chip_close = 0x7f080298;
  
  public static final int ic_mtrl_checked_circle = 0x7f0802a1;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0802a2;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0802a3;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0802a4;
  
  /**
   * The gap just before this field, from 0x02a4 to 0x0558, is the widest between neighbouring
   * values in the class.
   */
  public static final int m3_appbar_background = 0x7f080558;
  
  public static final int m3_popupmenu_background_overlay = 0x7f080559;
  
  public static final int m3_radiobutton_ripple = 0x7f08055a;
  
  public static final int m3_selection_control_ripple = 0x7f08055b;
  
  public static final int m3_tabs_background = 0x7f08055c;
  
  public static final int m3_tabs_line_indicator = 0x7f08055d;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f08055e;
  
  public static final int m3_tabs_transparent_background = 0x7f08055f;
  
  public static final int material_cursor_drawable = 0x7f080560;
  
  /**
   * Like design_password_eye, this blank final gets its value (0x7f080561) in the static block,
   * which keeps the ascending run between material_cursor_drawable and
   * material_ic_clear_black_24dp.
   */
  public static final int material_ic_calendar_black_24dp;
  
  public static final int material_ic_clear_black_24dp = 0x7f080562;
  
  public static final int material_ic_edit_black_24dp;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080564;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080565;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080566;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080567;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080568;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080569;
  
  public static final int mtrl_dialog_background = 0x7f08056b;
  
  /**
   * Once the static block has run, this field (0x7f08056c) together with mtrl_ic_cancel and
   * mtrl_navigation_bar_item_background fills the holes among their literal neighbours. As a
   * result, the entries from 0x056b through 0x0581 form an unbroken run.
   */
  public static final int mtrl_dropdown_arrow;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08056d;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08056e;
  
  public static final int mtrl_ic_cancel;
  
  public static final int mtrl_ic_error = 0x7f080570;
  
  public static final int mtrl_navigation_bar_item_background;
  
  public static final int mtrl_popupmenu_background = 0x7f080572;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f080573;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080574;
  
  /**
   * This field is set to 0x7f080575 in the static block and sits between
   * mtrl_tabs_default_indicator (0x7f080574) and notification_action_background (0x7f080576).
   */
  public static final int navigation_empty_icon;
  
  public static final int notification_action_background = 0x7f080576;
  
  public static final int notification_bg = 0x7f080577;
  
  public static final int notification_bg_low = 0x7f080578;
  
  public static final int notification_bg_low_normal = 0x7f080579;
  
  public static final int notification_bg_low_pressed = 0x7f08057a;
  
  public static final int notification_bg_normal = 0x7f08057b;
  
  public static final int notification_bg_normal_pressed = 0x7f08057c;
  
  public static final int notification_icon_background = 0x7f08057d;
  
  public static final int notification_template_icon_bg = 0x7f08057e;
  
  public static final int notification_template_icon_low_bg = 0x7f08057f;
  
  public static final int notification_tile_bg = 0x7f080580;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080581;
  
  /**
   * From here the values skip 0x7f0805da and 0x7f0805db before tooltip_frame_dark, so the last
   * three ids are not consecutive either.
   */
  public static final int test_custom_background = 0x7f0805d9;
  
  public static final int tooltip_frame_dark = 0x7f0805dc;
  
  public static final int tooltip_frame_light = 0x7f0805dd;
  
  static {
    // Runs once, when the JVM initializes the class, and assigns the seven blank finals in the
    // same ascending order as their declarations. Each must be assigned exactly once here,
    // otherwise the class does not compile. Until this block runs, those seven fields hold the
    // default int value 0.
    design_password_eye = 0x7f08010e;
    material_ic_calendar_black_24dp = 0x7f080561;
    material_ic_edit_black_24dp = 0x7f080563;
    mtrl_dropdown_arrow = 0x7f08056c;
    mtrl_ic_cancel = 0x7f08056f;
    mtrl_navigation_bar_item_background = 0x7f080571;
    // A new blank-final field added to this class needs its own assignment in this block, or
    // compilation fails with an uninitialized-variable error.
    navigation_empty_icon = 0x7f080575;
  }
}
