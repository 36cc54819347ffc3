/*
 * Maps each drawable resource name the app uses to the 32-bit integer ID that the Android resource
 * system gives it. It is a flat table of public static final int constants, with no methods and no
 * mutable state. Platform calls such as Resources.getDrawable or View.setBackgroundResource accept
 * IDs like these and resolve them against the app's packaged resource table, so each value must
 * equal the ID that table assigns to the same name. All values share the package byte 0x7f and the
 * type byte 0x08. Their low 16 bits, the entry index, rise in the alphabetical order of the names
 * but skip some indices. Each field is a compile-time constant, so code compiled against it
 * carries the number itself rather than a reference to this class.
 */
package com.zenralix.globalads.application;

/**
 * The class is final and declares only static fields, so it cannot be subclassed and callers never
 * need an instance; with no constructor declared, Java supplies the implicit public no-argument
 * one. It holds 829 field declarations, and no initializer reads another field or any runtime
 * value, so there is no initialization order to respect. Every initializer is a constant
 * expression, so any of these fields can serve as a case label in a switch over an int resource
 * ID.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: here PP is 0x7f, the package
   * byte for the app's own resources; TT is 0x08, the type byte every field in this class shares;
   * and EEEE is 0x0091, the entry index. In decimal, 0x7f080091 is 2130706432 + 524288 + 145 =
   * 2131230865, which is how the ID appears when printed as an int. The top bit is clear, so every
   * value here is a positive int, and none equals 0, which platform APIs treat as no resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080091;

  /**
   * Where no index is skipped, adjacent names differ by exactly one in the entry index: the
   * previous name is 0x7f080091 and this one is 0x7f080092. The abc_ names run unbroken from
   * 0x0091 to 0x00df. Since 0xdf − 0x91 = 0x4e = 78, that gives 79 IDs for the 79 abc_
   * declarations, so within this prefix the k-th name, counting from zero, is 0x7f080091 + k.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080092;

  public static final int abc_btn_borderless_material = 0x7f080093;

  public static final int abc_btn_check_material = 0x7f080094;

  public static final int abc_btn_check_material_anim = 0x7f080095;

  /**
   * abc_btn_check_to_on_mtrl_000 (0x96) and _015 (0x97) take neighbouring IDs even though their
   * suffixes differ by fifteen, so a numeric suffix in a name is never an offset into the IDs. The
   * order comes from comparing whole names character by character: "000" sorts before "015" at the
   * second digit, which puts _000 first.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080096;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080097;

  public static final int abc_btn_colored_material = 0x7f080098;

  public static final int abc_btn_default_mtrl_shape = 0x7f080099;

  /**
   * The btn names take their IDs in the text order of the word after abc_btn_: check (0x94–0x97),
   * colored (0x98), default (0x99), radio (0x9a–0x9d), switch (0x9e–0x9f). Within each word, the
   * plain name comes before its _anim and _to_on_ forms because it is the shorter of two names
   * sharing a prefix.
   */
  public static final int abc_btn_radio_material = 0x7f08009a;

  public static final int abc_btn_radio_material_anim = 0x7f08009b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08009c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08009d;

  /**
   * The switch names end in _00001 and _00012 and still take adjacent IDs, 0x7f08009e and
   * 0x7f08009f. They follow every radio name because "switch" and "radio" first differ at 's'
   * against 'r'. The next name moves to 0x7f0800a0, a carry from 0x9f that stays inside the 16-bit
   * entry field and leaves the type byte unchanged.
   */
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

  /**
   * The holo_dark and holo_light pairs here and in the abc_list_ names that follow always place
   * dark first, at 0xb3 before 0xb4 and so on, because 'd' precedes 'l'. The only link between the
   * two members of a pair is this adjacency of their IDs.
   */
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

  /**
   * abc_list_selector_disabled_holo_dark and _light (0xbd, 0xbe) come before
   * abc_list_selector_holo_dark and _light (0xbf, 0xc0) because "disabled" and "holo" first differ
   * at 'd' against 'h'. abc_list_selector_background_transition_ names sort ahead of both, at 0xbb
   * and 0xbc, since 'b' precedes 'd'.
   */
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800bd;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800be;

  public static final int abc_list_selector_holo_dark = 0x7f0800bf;

  public static final int abc_list_selector_holo_light = 0x7f0800c0;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800c1;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800c2;

  /**
   * The three ratingbar names take 0xc3, 0xc4 and 0xc5. "indicator" sorts before "material", and
   * "ratingbar_material" sorts before "ratingbar_small_material" because they first differ at 'm'
   * against 's'. Length plays no part: only the first differing character decides, and when one
   * name is a prefix of another, the shorter one comes first.
   */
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
   * abc_star_black_48dp (0xd0) and abc_star_half_black_48dp (0xd1) sit between the spinner names
   * and the switch names because "sta" sorts after "spi" and before "swi".
   */
  public static final int abc_star_black_48dp = 0x7f0800d0;

  public static final int abc_star_half_black_48dp = 0x7f0800d1;

  public static final int abc_switch_thumb_material = 0x7f0800d2;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800d3;

  public static final int abc_tab_indicator_material = 0x7f0800d4;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800d5;

  /**
   * abc_text_cursor_material (0xd6) precedes the three abc_text_select_handle_ names (0xd7–0xd9)
   * because 'c' precedes 's'. All abc_text_ names come before the abc_textfield_ names starting at
   * 0xda because, after "text", '_' (code 0x5f) sorts before 'f' (code 0x66).
   */
  public static final int abc_text_cursor_material = 0x7f0800d6;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800d7;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800d8;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800d9;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800da;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800db;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800dc;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800dd;

  public static final int abc_textfield_search_material = 0x7f0800de;

  /**
   * abc_vector_test at 0x7f0800df closes the abc_ run, and the next declaration does not continue
   * at 0x7f0800e0.
   */
  public static final int abc_vector_test = 0x7f0800df;

  /**
   * The value jumps from 0x7f0800df to 0x7f0800e1, so no field here holds entry 0x00e0. Skips like
   * this recur throughout the class. Adding an offset to a neighbour's value gives the right ID
   * only inside a run with no skipped index, so IDs must be taken by name.
   */
  public static final int avd_hide_password = 0x7f0800e1;

  public static final int avd_show_password = 0x7f0800e2;

  /**
   * The two bd_ names take 0xe3 and 0xe4, directly after the avd_ pair at 0xe1 and 0xe2, so from
   * 0xe1 to 0xe4 four names hold four consecutive indices.
   */
  public static final int bd_bg_square_round_corner_blue = 0x7f0800e3;

  public static final int bd_progress_bar_horizontal_blue = 0x7f0800e4;

  /**
   * After 0x7f0800e4, the next value is 0x7f0800ea, skipping the five indices 0xe5 to 0xe9. The
   * eight btn_ names then fill 0xea to 0xf1 with no skip, since 0xf1 − 0xea = 7. Each _mtrl name
   * sits next to its _animation name because "mtrl" sorts before "to" at 'm' against 't'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800ea;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800eb;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ec;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ed;

  public static final int btn_radio_off_mtrl = 0x7f0800ee;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ef;

  public static final int btn_radio_on_mtrl = 0x7f0800f0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f1;

  /**
   * The common_ names start at 0x7f0800f7, five indices past the last btn_ value 0x7f0800f1. They
   * run unbroken for nineteen names to 0x7f080109, since 0x109 − 0xf7 = 0x12 = 18. The run crosses
   * from 0x00ff (icon_light_normal) to 0x0100 (icon_light_normal_background); the entry index is
   * 16 bits wide, so the carry stays inside it and the type byte 0x08 is unchanged.
   */
  public static final int common_full_open_on_phone = 0x7f0800f7;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800f8;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800f9;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800fa;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800fb;

  /**
   * Within the icon_ names the order is dark, dark_focused, dark_normal, dark_normal_background,
   * disabled, then the light set, because "dark" < "disabled" < "light" by character. The text_
   * names at 0x101 to 0x109 repeat the same pattern after all icon_ names, since "icon" sorts
   * before "text".
   */
  public static final int common_google_signin_btn_icon_disabled = 0x7f0800fc;

  public static final int common_google_signin_btn_icon_light = 0x7f0800fd;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800fe;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ff;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080100;

  public static final int common_google_signin_btn_text_dark = 0x7f080101;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080102;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080103;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080104;

  public static final int common_google_signin_btn_text_disabled = 0x7f080105;

  public static final int common_google_signin_btn_text_light = 0x7f080106;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080107;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080108;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080109;

  /**
   * The five design_ names take 0x10b to 0x10f. Index 0x10a, between the last common_ value 0x109
   * and this name, is held by no field here.
   */
  public static final int design_fab_background = 0x7f08010b;

  public static final int design_ic_visibility = 0x7f08010c;

  public static final int design_ic_visibility_off = 0x7f08010d;

  public static final int design_password_eye = 0x7f08010e;

  public static final int design_snackbar_background = 0x7f08010f;

  /**
   * A large skip comes before the gdt_ names: from 0x7f08010f to 0x7f080168 the index rises by
   * 0x59 = 89, so 88 indices (0x110 to 0x167) hold no field in this class. The 28 gdt_ names then
   * run unbroken from 0x168 to 0x183, since 0x183 − 0x168 = 0x1b = 27.
   */
  public static final int gdt_ic_back = 0x7f080168;

  public static final int gdt_ic_browse = 0x7f080169;

  public static final int gdt_ic_download = 0x7f08016a;

  public static final int gdt_ic_enter_fullscreen = 0x7f08016b;

  public static final int gdt_ic_exit_fullscreen = 0x7f08016c;

  /**
   * The seven gdt_ic_express_ names fill 0x16d to 0x173 together because they share everything up
   * to "express_". gdt_ic_exit_fullscreen at 0x16c precedes them because "exi" sorts before "exp".
   */
  public static final int gdt_ic_express_back_to_port = 0x7f08016d;

  public static final int gdt_ic_express_close = 0x7f08016e;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f08016f;

  public static final int gdt_ic_express_pause = 0x7f080170;

  public static final int gdt_ic_express_play = 0x7f080171;

  public static final int gdt_ic_express_volume_off = 0x7f080172;

  public static final int gdt_ic_express_volume_on = 0x7f080173;

  public static final int gdt_ic_gesture_arrow_down = 0x7f080174;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080175;

  public static final int gdt_ic_gesture_hand = 0x7f080176;

  public static final int gdt_ic_native_back = 0x7f080177;

  public static final int gdt_ic_native_download = 0x7f080178;

  public static final int gdt_ic_native_volume_off = 0x7f080179;

  public static final int gdt_ic_native_volume_on = 0x7f08017a;

  public static final int gdt_ic_pause = 0x7f08017b;

  public static final int gdt_ic_play = 0x7f08017c;

  public static final int gdt_ic_progress_thumb_normal = 0x7f08017d;

  public static final int gdt_ic_replay = 0x7f08017e;

  public static final int gdt_ic_seekbar_background = 0x7f08017f;

  public static final int gdt_ic_seekbar_progress = 0x7f080180;

  public static final int gdt_ic_video_detail_close = 0x7f080181;

  /**
   * In all three gdt_ volume pairs (express_, native_ and plain), the _off name takes the lower
   * ID, here 0x182 against 0x183, because at the character after "o" 'f' precedes 'n'.
   */
  public static final int gdt_ic_volume_off = 0x7f080182;

  public static final int gdt_ic_volume_on = 0x7f080183;

  /**
   * The two googleg_ names, 0x184 and 0x185, continue the gdt_ run without a skip, so from 0x168
   * to 0x185 thirty names hold thirty consecutive IDs.
   */
  public static final int googleg_disabled_color_18 = 0x7f080184;

  public static final int googleg_standard_color_18 = 0x7f080185;

  /**
   * The fifteen ic_ names spread from 0x7f08021b to 0x7f0802d3, a span of 0xb8 + 1 = 185 indices,
   * so most indices in that span belong to no field here. Just before this name the value jumps
   * from 0x185 to 0x21b, skipping 0x95 = 149 indices, the largest skip in the class.
   */
  public static final int ic_baidu_content_express_close = 0x7f08021b;

  public static final int ic_clock_black_24dp = 0x7f080229;

  public static final int ic_gdt_ext_adapter_close = 0x7f08028c;

  public static final int ic_keyboard_black_24dp = 0x7f080292;

  /**
   * The three ic_m3_chip_ names hold 0x296 to 0x298 and the four ic_mtrl_ names hold 0x2a1 to
   * 0x2a4; the eight indices between the two runs, 0x299 to 0x2a0, hold no field here. "m3" sorts
   * before "mtrl" because the digit '3' precedes every lowercase letter in character order.
   */
  public static final int ic_m3_chip_check = 0x7f080296;

  public static final int ic_m3_chip_checked_circle = 0x7f080297;

  public static final int ic_m3_chip_close = 0x7f080298;

  public static final int ic_mtrl_checked_circle = 0x7f0802a1;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802a2;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802a3;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802a4;

  /**
   * The three ic_rate_ names take 0x2be, 0x2bf and 0x2c0 in the alphabetical order of their last
   * word. The step from 0x2bf to 0x2c0 carries into the second hex digit but is still a step of
   * one.
   */
  public static final int ic_rate_empty_24 = 0x7f0802be;

  public static final int ic_rate_full_24 = 0x7f0802bf;

  public static final int ic_rate_half_24 = 0x7f0802c0;

  /**
   * This name, at 0x7f0802d3, is the last ic_ value; the next name, icon_adaptive, is 0x7f0802de,
   * eleven higher. icon_ names come after every ic_ name because at the third character '_' (0x5f)
   * sorts before 'o' (0x6f).
   */
  public static final int ic_stat_bd_notif_download = 0x7f0802d3;

  public static final int icon_adaptive = 0x7f0802de;

  public static final int icon_transparent = 0x7f0802df;

  /**
   * The kasd_ names hold 0x301 and 0x302, 33 indices past icon_transparent at 0x2df. They sort
   * ahead of every ksad_ name because their second letter 'a' precedes 's'.
   */
  public static final int kasd_news_detail_expand_icon = 0x7f080301;

  public static final int kasd_news_more_icon = 0x7f080302;

  /**
   * From here the ksad_ names form one unbroken run: 0x555 − 0x303 = 0x252 = 594, and the run has
   * 595 declarations, so no index is skipped. Within it, subtracting 0x7f080303 from a ksad_ ID
   * gives that name's zero-based position among the ksad_ declarations. For
   * ksad_refresh_gradient_000 at 0x7f080420, that position is 0x11d = 285.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080303;

  public static final int ksad_ad_dislike_gray = 0x7f080304;

  public static final int ksad_ad_dislike_white = 0x7f080305;

  public static final int ksad_ad_hand = 0x7f080306;

  public static final int ksad_app_score_gray = 0x7f080307;

  public static final int ksad_app_score_half = 0x7f080308;

  public static final int ksad_app_score_yellow = 0x7f080309;

  public static final int ksad_arrow_left = 0x7f08030a;

  public static final int ksad_author_icon_bg = 0x7f08030b;

  public static final int ksad_author_live_tip = 0x7f08030c;

  public static final int ksad_blur_def_bg = 0x7f08030d;

  public static final int ksad_bottom_ad_tag_icon = 0x7f08030e;

  public static final int ksad_bottom_adtag_bg = 0x7f08030f;

  public static final int ksad_btn_arrow_gray = 0x7f080310;

  public static final int ksad_btn_arrow_light = 0x7f080311;

  public static final int ksad_click_wave_bg = 0x7f080312;

  public static final int ksad_comment_bottom_ad_bg = 0x7f080313;

  public static final int ksad_comment_bottom_ad_night_bg = 0x7f080314;

  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080315;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080316;

  public static final int ksad_comment_bottom_link_btn_bg = 0x7f080317;

  public static final int ksad_compliance_view_bg = 0x7f080318;

  public static final int ksad_content_ad_dislike_bottom = 0x7f080319;

  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08031a;

  public static final int ksad_content_bottom_bg = 0x7f08031b;

  public static final int ksad_content_bottom_ec_red = 0x7f08031c;

  public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f08031d;

  public static final int ksad_content_draw_force_look_icon = 0x7f08031e;

  public static final int ksad_content_feed_home_item_bg = 0x7f08031f;

  public static final int ksad_content_feed_item_close = 0x7f080320;

  /**
   * The _night form here takes 0x321, directly after its base name at 0x320, because the base name
   * is a prefix of it. ksad_feed_item_cover_bg and its _night form at 0x366 and 0x367 follow the
   * same pattern.
   */
  public static final int ksad_content_feed_item_close_night = 0x7f080321;

  public static final int ksad_content_feed_item_video_bottom_bg = 0x7f080322;

  public static final int ksad_content_feed_item_video_dislike_img = 0x7f080323;

  public static final int ksad_content_feed_item_video_play_img = 0x7f080324;

  public static final int ksad_content_feed_item_video_title_bg = 0x7f080325;

  public static final int ksad_content_feed_play = 0x7f080326;

  public static final int ksad_content_feed_right_arrow = 0x7f080327;

  public static final int ksad_content_logo_bg = 0x7f080328;

  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f080329;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f08032a;

  public static final int ksad_content_navi_back = 0x7f08032b;

  public static final int ksad_content_network_error = 0x7f08032c;

  public static final int ksad_convert_app_icon_blank = 0x7f08032d;

  public static final int ksad_convert_app_icon_white = 0x7f08032e;

  public static final int ksad_convert_app_small_icon_blue = 0x7f08032f;

  public static final int ksad_convert_h5_icon_blank = 0x7f080330;

  public static final int ksad_convert_h5_icon_white = 0x7f080331;

  public static final int ksad_convert_h5_small_icon_blue = 0x7f080332;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080333;

  public static final int ksad_coupon_dialog_bg = 0x7f080334;

  public static final int ksad_coupon_entry_close_img = 0x7f080335;

  public static final int ksad_default_ad_author_icon = 0x7f080336;

  public static final int ksad_default_app_icon = 0x7f080337;

  public static final int ksad_dialog_left_button_bg = 0x7f080338;

  public static final int ksad_dialog_panel_bg = 0x7f080339;

  public static final int ksad_dialog_right_button_bg = 0x7f08033a;

  public static final int ksad_download_progress_mask_bg = 0x7f08033b;

  public static final int ksad_draw_bottom_bg = 0x7f08033c;

  public static final int ksad_draw_card_close = 0x7f08033d;

  public static final int ksad_draw_card_white_bg = 0x7f08033e;

  public static final int ksad_draw_concert_light_bg = 0x7f08033f;

  public static final int ksad_draw_convert_light_press = 0x7f080340;

  public static final int ksad_draw_convert_light_unpress = 0x7f080341;

  public static final int ksad_draw_convert_normal_bg = 0x7f080342;

  public static final int ksad_draw_download_progress = 0x7f080343;

  public static final int ksad_draw_force_look_bg = 0x7f080344;

  public static final int ksad_edittext_background = 0x7f080345;

  public static final int ksad_emotion_loading = 0x7f080346;

  /**
   * ksad_enter_5_like (0x347) precedes ksad_entry_5_video_bg (0x348) because "ente" sorts before
   * "entr". ksad_entry_5_video_bg precedes ksad_entry_arrow (0x349) because the digit '5' precedes
   * any letter.
   */
  public static final int ksad_enter_5_like = 0x7f080347;

  public static final int ksad_entry_5_video_bg = 0x7f080348;

  public static final int ksad_entry_arrow = 0x7f080349;

  public static final int ksad_entry_bg_ad_bottom = 0x7f08034a;

  public static final int ksad_entry_bg_black = 0x7f08034b;

  public static final int ksad_entry_bg_black_pressed = 0x7f08034c;

  /**
   * Of ksad_entry_bg_black (0x34b), _pressed (0x34c) and _selector (0x34d), the unsuffixed name
   * comes first because it is a prefix of the other two. The gray trio at 0x34e to 0x350 and the
   * ksad_entry_play trio at 0x358 to 0x35a follow the same order.
   */
  public static final int ksad_entry_bg_black_selector = 0x7f08034d;

  public static final int ksad_entry_bg_gray = 0x7f08034e;

  public static final int ksad_entry_bg_gray_pressed = 0x7f08034f;

  public static final int ksad_entry_bg_gray_selector = 0x7f080350;

  public static final int ksad_entry_duration_bg = 0x7f080351;

  public static final int ksad_entry_item_ad_button_bg = 0x7f080352;

  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f080353;

  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f080354;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f080355;

  public static final int ksad_entry_like = 0x7f080356;

  public static final int ksad_entry_lookmore_black_bg = 0x7f080357;

  public static final int ksad_entry_play = 0x7f080358;

  public static final int ksad_entry_play_pressed = 0x7f080359;

  public static final int ksad_entry_play_selector = 0x7f08035a;

  /**
   * ksad_entrybig_play (0x35b) comes after every ksad_entry_ name, including
   * ksad_entry_play_selector at 0x35a, because after "entry" '_' (0x5f) sorts before 'b' (0x62).
   * In character order, digits come before '_', which comes before lowercase letters. That is why
   * the entryitem4 and entryitem5 names at 0x35e and 0x35f precede ksad_entryitem_top_bg at 0x360.
   */
  public static final int ksad_entrybig_play = 0x7f08035b;

  public static final int ksad_entrybig_play_pressed = 0x7f08035c;

  public static final int ksad_entrybig_play_selector = 0x7f08035d;

  public static final int ksad_entryitem4_play = 0x7f08035e;

  public static final int ksad_entryitem5_play = 0x7f08035f;

  public static final int ksad_entryitem_top_bg = 0x7f080360;

  public static final int ksad_entrytitle_arrow = 0x7f080361;

  public static final int ksad_entrytitle_arrow_night = 0x7f080362;

  public static final int ksad_feed_app_download_before_bg = 0x7f080363;

  public static final int ksad_feed_download_progress = 0x7f080364;

  public static final int ksad_feed_immerse_image_bg = 0x7f080365;

  public static final int ksad_feed_item_cover_bg = 0x7f080366;

  public static final int ksad_feed_item_cover_bg_night = 0x7f080367;

  public static final int ksad_feed_item_cover_large_bg = 0x7f080368;

  public static final int ksad_feed_item_cover_large_bg_night = 0x7f080369;

  public static final int ksad_feed_item_cover_small_bg = 0x7f08036a;

  public static final int ksad_feed_item_cover_small_bg_night = 0x7f08036b;

  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f08036c;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f08036d;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f08036e;

  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f08036f;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f080370;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f080371;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f080372;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f080373;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f080374;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f080375;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f080376;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f080377;

  public static final int ksad_feed_wallpaper_like_selected = 0x7f080378;

  public static final int ksad_feed_wallpaper_like_unselected = 0x7f080379;

  public static final int ksad_feed_wallpaper_video_like_item = 0x7f08037a;

  public static final int ksad_feedback_submit_btn_gb = 0x7f08037b;

  public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f08037c;

  public static final int ksad_feedback_submit_btn_gb_selector = 0x7f08037d;

  public static final int ksad_front_page_close = 0x7f08037e;

  public static final int ksad_front_page_float_close = 0x7f08037f;

  public static final int ksad_func_button_media_share = 0x7f080380;

  public static final int ksad_func_button_media_share_night = 0x7f080381;

  public static final int ksad_func_button_photo_author_shield = 0x7f080382;

  public static final int ksad_func_button_photo_author_shield_night = 0x7f080383;

  public static final int ksad_func_button_photo_report_dislike = 0x7f080384;

  public static final int ksad_func_button_photo_report_dislike_night = 0x7f080385;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f080386;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f080387;

  /**
   * ksad_func_button_photo_share_2 takes 0x388 and ksad_func_button_photo_share_night takes 0x389,
   * because '2' precedes 'n'. The numbered name therefore holds the lower ID even though its base
   * text matches the other name's.
   */
  public static final int ksad_func_button_photo_share_2 = 0x7f080388;

  public static final int ksad_func_button_photo_share_night = 0x7f080389;

  public static final int ksad_home_banner_ad_link_btn = 0x7f08038a;

  public static final int ksad_home_banner_bg = 0x7f08038b;

  public static final int ksad_home_banner_close_img = 0x7f08038c;

  public static final int ksad_home_feed_item_like_icon = 0x7f08038d;

  public static final int ksad_home_tab_color = 0x7f08038e;

  public static final int ksad_horizontal_back_btn = 0x7f08038f;

  public static final int ksad_horizontal_detail_ad_close = 0x7f080390;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f080391;

  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f080392;

  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f080393;

  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f080394;

  public static final int ksad_horizontal_detail_top_bg = 0x7f080395;

  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f080396;

  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f080397;

  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f080398;

  public static final int ksad_horizontal_detail_video_pause_img = 0x7f080399;

  public static final int ksad_horizontal_detail_video_play_img = 0x7f08039a;

  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f08039b;

  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f08039c;

  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f08039d;

  public static final int ksad_horizontal_detail_video_replay_img = 0x7f08039e;

  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f08039f;

  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f0803a0;

  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f0803a1;

  public static final int ksad_horizontal_feed_news_divider_bg = 0x7f0803a2;

  public static final int ksad_horizontal_feed_video_pause_img = 0x7f0803a3;

  public static final int ksad_horizontal_feed_video_play_img = 0x7f0803a4;

  public static final int ksad_horizontal_video_like_item = 0x7f0803a5;

  public static final int ksad_ic_ad_logo_weak = 0x7f0803a6;

  public static final int ksad_ic_arrow_right = 0x7f0803a7;

  public static final int ksad_ic_fire = 0x7f0803a8;

  public static final int ksad_ic_reflux_recommend = 0x7f0803a9;

  public static final int ksad_ic_relate_vide_play = 0x7f0803aa;

  public static final int ksad_ic_rotate_line = 0x7f0803ab;

  public static final int ksad_ic_rotate_phone = 0x7f0803ac;

  public static final int ksad_ic_shake_hand = 0x7f0803ad;

  public static final int ksad_ic_shake_phone = 0x7f0803ae;

  public static final int ksad_ic_shopping = 0x7f0803af;

  /**
   * ksad_icon_ad_logo (0x3b0) comes after every ksad_ic_ name, the last being ksad_ic_shopping at
   * 0x3af. The same '_' before 'o' comparison that places icon_adaptive after
   * ic_stat_bd_notif_download decides this order.
   */
  public static final int ksad_icon_ad_logo = 0x7f0803b0;

  public static final int ksad_icon_auto_close = 0x7f0803b1;

  public static final int ksad_install_tips_bg = 0x7f0803b2;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0803b3;

  public static final int ksad_install_tips_ic_close = 0x7f0803b4;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0803b5;

  public static final int ksad_interstitial_btn_bg = 0x7f0803b6;

  public static final int ksad_interstitial_btn_voice = 0x7f0803b7;

  public static final int ksad_interstitial_close = 0x7f0803b8;

  public static final int ksad_interstitial_mute = 0x7f0803b9;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0803ba;

  public static final int ksad_interstitial_toast_bg = 0x7f0803bb;

  public static final int ksad_interstitial_toast_logo = 0x7f0803bc;

  public static final int ksad_interstitial_unmute = 0x7f0803bd;

  public static final int ksad_interstitial_video_play = 0x7f0803be;

  public static final int ksad_jinniu_light_sweep = 0x7f0803bf;

  /**
   * The three ksad_ksad_ names take 0x3c0 to 0x3c2, between ksad_jinniu_light_sweep at 0x3bf and
   * ksad_kwai_loading_view_gradient at 0x3c3. Their position comes from the text after the first
   * "ksad_": it begins "ks", which sorts before "kw" because 's' precedes 'w'.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0803c0;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0803c1;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0803c2;

  public static final int ksad_kwai_loading_view_gradient = 0x7f0803c3;

  public static final int ksad_kwai_loading_view_gray = 0x7f0803c4;

  public static final int ksad_kwai_loading_view_live = 0x7f0803c5;

  public static final int ksad_kwai_loading_view_white = 0x7f0803c6;

  public static final int ksad_live_top_back = 0x7f0803c7;

  public static final int ksad_loading_btn_bg = 0x7f0803c8;

  public static final int ksad_loading_btn_rect_bg = 0x7f0803c9;

  public static final int ksad_loading_entry = 0x7f0803ca;

  public static final int ksad_login_back = 0x7f0803cb;

  public static final int ksad_logo_gray = 0x7f0803cc;

  public static final int ksad_logo_white = 0x7f0803cd;

  public static final int ksad_look_related_close_btn = 0x7f0803ce;

  public static final int ksad_message_toast_2_bg = 0x7f0803cf;

  public static final int ksad_message_toast_bg = 0x7f0803d0;

  public static final int ksad_native_video_duration_bg = 0x7f0803d1;

  /**
   * ksad_nav_btn_ names (0x3d2–0x3d5) come before ksad_navi_ names (0x3d6–0x3d7) because '_'
   * precedes 'i'. The ksad_navi_ names come before ksad_navigation_ names (0x3d8–0x3db) because
   * '_' precedes 'g'.
   */
  public static final int ksad_nav_btn_back_white_normal = 0x7f0803d2;

  public static final int ksad_nav_btn_back_white_shadow = 0x7f0803d3;

  public static final int ksad_nav_btn_more_white_normal = 0x7f0803d4;

  public static final int ksad_nav_btn_more_white_shadow = 0x7f0803d5;

  public static final int ksad_navi_back_selector = 0x7f0803d6;

  public static final int ksad_navi_close_selector = 0x7f0803d7;

  public static final int ksad_navigation_back = 0x7f0803d8;

  public static final int ksad_navigation_back_pressed = 0x7f0803d9;

  public static final int ksad_navigation_close = 0x7f0803da;

  public static final int ksad_navigation_close_pressed = 0x7f0803db;

  public static final int ksad_new_goods_discount_bg = 0x7f0803dc;

  public static final int ksad_news_back_icon = 0x7f0803dd;

  public static final int ksad_news_detail_expand_bg = 0x7f0803de;

  public static final int ksad_news_web_expand_bg = 0x7f0803df;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f0803e0;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0803e1;

  public static final int ksad_notification_default_icon = 0x7f0803e2;

  public static final int ksad_notification_install_bg = 0x7f0803e3;

  public static final int ksad_notification_progress = 0x7f0803e4;

  public static final int ksad_notification_small_icon = 0x7f0803e5;

  public static final int ksad_page_close = 0x7f0803e6;

  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0803e7;

  public static final int ksad_page_loading_error_retry_light_bg = 0x7f0803e8;

  public static final int ksad_page_loading_network_error = 0x7f0803e9;

  public static final int ksad_patch_ad_actionbar_bg = 0x7f0803ea;

  public static final int ksad_patch_ad_close_btn = 0x7f0803eb;

  public static final int ksad_patch_goods_source_jd = 0x7f0803ec;

  public static final int ksad_patch_goods_source_kwai = 0x7f0803ed;

  public static final int ksad_patch_goods_source_tb = 0x7f0803ee;

  public static final int ksad_photo_bottom_ec_text_bg = 0x7f0803ef;

  public static final int ksad_photo_bottom_panel_bg = 0x7f0803f0;

  public static final int ksad_photo_bottom_panel_night_bg = 0x7f0803f1;

  public static final int ksad_photo_comment_ad_item_link_img = 0x7f0803f2;

  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0803f3;

  public static final int ksad_photo_comment_button_2 = 0x7f0803f4;

  public static final int ksad_photo_comment_button_normal = 0x7f0803f5;

  public static final int ksad_photo_comment_button_pressed = 0x7f0803f6;

  public static final int ksad_photo_comment_item_self = 0x7f0803f7;

  public static final int ksad_photo_comment_like_button_2_normal = 0x7f0803f8;

  public static final int ksad_photo_comment_like_button_2_selected = 0x7f0803f9;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0803fa;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0803fb;

  public static final int ksad_photo_default_author_icon = 0x7f0803fc;

  public static final int ksad_photo_default_author_icon_2 = 0x7f0803fd;

  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f0803fe;

  public static final int ksad_photo_detail_top_mask_bg = 0x7f0803ff;

  public static final int ksad_photo_hot_enter_label = 0x7f080400;

  public static final int ksad_photo_like_button_2_normal = 0x7f080401;

  public static final int ksad_photo_like_button_2_selected = 0x7f080402;

  public static final int ksad_photo_look_related_bottom_button = 0x7f080403;

  public static final int ksad_photo_more_button_2_bg = 0x7f080404;

  public static final int ksad_photo_more_button_normal = 0x7f080405;

  public static final int ksad_photo_more_button_pressed = 0x7f080406;

  public static final int ksad_photo_related_cover_bg = 0x7f080407;

  public static final int ksad_photo_video_play_icon = 0x7f080408;

  public static final int ksad_photo_video_play_icon_2 = 0x7f080409;

  public static final int ksad_play_again_dialog_img = 0x7f08040a;

  public static final int ksad_play_again_dialog_img_bg = 0x7f08040b;

  public static final int ksad_playable_pre_tips_bg = 0x7f08040c;

  public static final int ksad_profile_author_icon = 0x7f08040d;

  public static final int ksad_profile_author_shield_image = 0x7f08040e;

  public static final int ksad_profile_like_icon = 0x7f08040f;

  public static final int ksad_profile_nav_btn_back_shadow = 0x7f080410;

  public static final int ksad_profile_nav_btn_back_white = 0x7f080411;

  public static final int ksad_profile_nav_btn_more_shadow = 0x7f080412;

  public static final int ksad_profile_nav_btn_more_white = 0x7f080413;

  public static final int ksad_profile_shield_relief_btn_bg = 0x7f080414;

  public static final int ksad_profile_watched_icon = 0x7f080415;

  public static final int ksad_progress_panel_bg = 0x7f080416;

  /**
   * This name sits at 0x417, between ksad_progress_panel_bg (0x416) and ksad_reflux_actionbar_bg
   * (0x418), because its text as it stands differs from "reflux" at the third letter, 'a' against
   * 'f'.
   */
  public static final int ksad_realted_video_cover_bg = 0x7f080417;

  public static final int ksad_reflux_actionbar_bg = 0x7f080418;

  public static final int ksad_reflux_card_cover = 0x7f080419;

  public static final int ksad_reflux_card_divider = 0x7f08041a;

  public static final int ksad_reflux_left_app_download_before_bg = 0x7f08041b;

  public static final int ksad_reflux_left_download_progress = 0x7f08041c;

  public static final int ksad_reflux_title_bg = 0x7f08041d;

  public static final int ksad_reflux_top_app_download_before_bg = 0x7f08041e;

  public static final int ksad_reflux_top_download_progress = 0x7f08041f;

  /**
   * The four ksad_refresh_ sets (gradient, grey, live and white) each hold forty names with
   * decimal suffixes _000 to _039. Together they fill 0x420 to 0x4bf without a skip: 0x4bf − 0x420
   * + 1 = 0xa0 = 160 = 4 × 40. For the gradient set, name _n has ID 0x7f080420 + n, with n read in
   * decimal, so _039 gives 0x420 + 39 = 0x447.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f080420;

  public static final int ksad_refresh_gradient_001 = 0x7f080421;

  public static final int ksad_refresh_gradient_002 = 0x7f080422;

  public static final int ksad_refresh_gradient_003 = 0x7f080423;

  public static final int ksad_refresh_gradient_004 = 0x7f080424;

  public static final int ksad_refresh_gradient_005 = 0x7f080425;

  public static final int ksad_refresh_gradient_006 = 0x7f080426;

  public static final int ksad_refresh_gradient_007 = 0x7f080427;

  public static final int ksad_refresh_gradient_008 = 0x7f080428;

  public static final int ksad_refresh_gradient_009 = 0x7f080429;

  /**
   * The suffix is decimal and the ID is hex: _010 is 0x7f080420 + 10 = 0x7f08042a, not 0x7f080430.
   * The hex value first reads 0x430 at _016, since 16 = 0x10.
   */
  public static final int ksad_refresh_gradient_010 = 0x7f08042a;

  public static final int ksad_refresh_gradient_011 = 0x7f08042b;

  public static final int ksad_refresh_gradient_012 = 0x7f08042c;

  public static final int ksad_refresh_gradient_013 = 0x7f08042d;

  public static final int ksad_refresh_gradient_014 = 0x7f08042e;

  public static final int ksad_refresh_gradient_015 = 0x7f08042f;

  public static final int ksad_refresh_gradient_016 = 0x7f080430;

  public static final int ksad_refresh_gradient_017 = 0x7f080431;

  public static final int ksad_refresh_gradient_018 = 0x7f080432;

  public static final int ksad_refresh_gradient_019 = 0x7f080433;

  public static final int ksad_refresh_gradient_020 = 0x7f080434;

  public static final int ksad_refresh_gradient_021 = 0x7f080435;

  public static final int ksad_refresh_gradient_022 = 0x7f080436;

  public static final int ksad_refresh_gradient_023 = 0x7f080437;

  public static final int ksad_refresh_gradient_024 = 0x7f080438;

  public static final int ksad_refresh_gradient_025 = 0x7f080439;

  public static final int ksad_refresh_gradient_026 = 0x7f08043a;

  public static final int ksad_refresh_gradient_027 = 0x7f08043b;

  public static final int ksad_refresh_gradient_028 = 0x7f08043c;

  public static final int ksad_refresh_gradient_029 = 0x7f08043d;

  public static final int ksad_refresh_gradient_030 = 0x7f08043e;

  public static final int ksad_refresh_gradient_031 = 0x7f08043f;

  public static final int ksad_refresh_gradient_032 = 0x7f080440;

  public static final int ksad_refresh_gradient_033 = 0x7f080441;

  public static final int ksad_refresh_gradient_034 = 0x7f080442;

  public static final int ksad_refresh_gradient_035 = 0x7f080443;

  public static final int ksad_refresh_gradient_036 = 0x7f080444;

  public static final int ksad_refresh_gradient_037 = 0x7f080445;

  public static final int ksad_refresh_gradient_038 = 0x7f080446;

  public static final int ksad_refresh_gradient_039 = 0x7f080447;

  /**
   * The grey set starts at 0x7f080448, straight after gradient_039 at 0x447, so grey _n is
   * 0x7f080448 + n. _000 is 0x448 and _039 is 0x448 + 0x27 = 0x46f. "gradient" sorts before "grey"
   * because at the third letter 'a' precedes 'e'.
   */
  public static final int ksad_refresh_grey_000 = 0x7f080448;

  public static final int ksad_refresh_grey_001 = 0x7f080449;

  public static final int ksad_refresh_grey_002 = 0x7f08044a;

  public static final int ksad_refresh_grey_003 = 0x7f08044b;

  public static final int ksad_refresh_grey_004 = 0x7f08044c;

  public static final int ksad_refresh_grey_005 = 0x7f08044d;

  public static final int ksad_refresh_grey_006 = 0x7f08044e;

  public static final int ksad_refresh_grey_007 = 0x7f08044f;

  public static final int ksad_refresh_grey_008 = 0x7f080450;

  public static final int ksad_refresh_grey_009 = 0x7f080451;

  public static final int ksad_refresh_grey_010 = 0x7f080452;

  public static final int ksad_refresh_grey_011 = 0x7f080453;

  public static final int ksad_refresh_grey_012 = 0x7f080454;

  public static final int ksad_refresh_grey_013 = 0x7f080455;

  public static final int ksad_refresh_grey_014 = 0x7f080456;

  public static final int ksad_refresh_grey_015 = 0x7f080457;

  public static final int ksad_refresh_grey_016 = 0x7f080458;

  public static final int ksad_refresh_grey_017 = 0x7f080459;

  public static final int ksad_refresh_grey_018 = 0x7f08045a;

  public static final int ksad_refresh_grey_019 = 0x7f08045b;

  public static final int ksad_refresh_grey_020 = 0x7f08045c;

  public static final int ksad_refresh_grey_021 = 0x7f08045d;

  public static final int ksad_refresh_grey_022 = 0x7f08045e;

  public static final int ksad_refresh_grey_023 = 0x7f08045f;

  public static final int ksad_refresh_grey_024 = 0x7f080460;

  public static final int ksad_refresh_grey_025 = 0x7f080461;

  public static final int ksad_refresh_grey_026 = 0x7f080462;

  public static final int ksad_refresh_grey_027 = 0x7f080463;

  public static final int ksad_refresh_grey_028 = 0x7f080464;

  public static final int ksad_refresh_grey_029 = 0x7f080465;

  public static final int ksad_refresh_grey_030 = 0x7f080466;

  public static final int ksad_refresh_grey_031 = 0x7f080467;

  public static final int ksad_refresh_grey_032 = 0x7f080468;

  public static final int ksad_refresh_grey_033 = 0x7f080469;

  public static final int ksad_refresh_grey_034 = 0x7f08046a;

  public static final int ksad_refresh_grey_035 = 0x7f08046b;

  public static final int ksad_refresh_grey_036 = 0x7f08046c;

  public static final int ksad_refresh_grey_037 = 0x7f08046d;

  public static final int ksad_refresh_grey_038 = 0x7f08046e;

  public static final int ksad_refresh_grey_039 = 0x7f08046f;

  /**
   * The live set begins at 0x7f080470, so live _n is 0x7f080470 + n. For _020 that is 0x470 + 0x14
   * = 0x484, the value declared below for ksad_refresh_live_020.
   */
  public static final int ksad_refresh_live_000 = 0x7f080470;

  public static final int ksad_refresh_live_001 = 0x7f080471;

  public static final int ksad_refresh_live_002 = 0x7f080472;

  public static final int ksad_refresh_live_003 = 0x7f080473;

  public static final int ksad_refresh_live_004 = 0x7f080474;

  public static final int ksad_refresh_live_005 = 0x7f080475;

  public static final int ksad_refresh_live_006 = 0x7f080476;

  public static final int ksad_refresh_live_007 = 0x7f080477;

  public static final int ksad_refresh_live_008 = 0x7f080478;

  public static final int ksad_refresh_live_009 = 0x7f080479;

  public static final int ksad_refresh_live_010 = 0x7f08047a;

  public static final int ksad_refresh_live_011 = 0x7f08047b;

  public static final int ksad_refresh_live_012 = 0x7f08047c;

  public static final int ksad_refresh_live_013 = 0x7f08047d;

  public static final int ksad_refresh_live_014 = 0x7f08047e;

  public static final int ksad_refresh_live_015 = 0x7f08047f;

  public static final int ksad_refresh_live_016 = 0x7f080480;

  public static final int ksad_refresh_live_017 = 0x7f080481;

  public static final int ksad_refresh_live_018 = 0x7f080482;

  public static final int ksad_refresh_live_019 = 0x7f080483;

  public static final int ksad_refresh_live_020 = 0x7f080484;

  public static final int ksad_refresh_live_021 = 0x7f080485;

  public static final int ksad_refresh_live_022 = 0x7f080486;

  public static final int ksad_refresh_live_023 = 0x7f080487;

  public static final int ksad_refresh_live_024 = 0x7f080488;

  public static final int ksad_refresh_live_025 = 0x7f080489;

  public static final int ksad_refresh_live_026 = 0x7f08048a;

  public static final int ksad_refresh_live_027 = 0x7f08048b;

  public static final int ksad_refresh_live_028 = 0x7f08048c;

  public static final int ksad_refresh_live_029 = 0x7f08048d;

  public static final int ksad_refresh_live_030 = 0x7f08048e;

  public static final int ksad_refresh_live_031 = 0x7f08048f;

  public static final int ksad_refresh_live_032 = 0x7f080490;

  public static final int ksad_refresh_live_033 = 0x7f080491;

  public static final int ksad_refresh_live_034 = 0x7f080492;

  public static final int ksad_refresh_live_035 = 0x7f080493;

  public static final int ksad_refresh_live_036 = 0x7f080494;

  public static final int ksad_refresh_live_037 = 0x7f080495;

  public static final int ksad_refresh_live_038 = 0x7f080496;

  public static final int ksad_refresh_live_039 = 0x7f080497;

  /**
   * The white set runs from 0x7f080498 to 0x7f0804bf, so white _n is 0x7f080498 + n, and _039 is
   * 0x498 + 0x27 = 0x4bf. The four set bases 0x420, 0x448, 0x470 and 0x498 step by exactly 0x28 =
   * 40. These formulas hold for the values as declared here and break if any value in the range
   * changes.
   */
  public static final int ksad_refresh_white_000 = 0x7f080498;

  public static final int ksad_refresh_white_001 = 0x7f080499;

  public static final int ksad_refresh_white_002 = 0x7f08049a;

  public static final int ksad_refresh_white_003 = 0x7f08049b;

  public static final int ksad_refresh_white_004 = 0x7f08049c;

  public static final int ksad_refresh_white_005 = 0x7f08049d;

  public static final int ksad_refresh_white_006 = 0x7f08049e;

  public static final int ksad_refresh_white_007 = 0x7f08049f;

  public static final int ksad_refresh_white_008 = 0x7f0804a0;

  public static final int ksad_refresh_white_009 = 0x7f0804a1;

  public static final int ksad_refresh_white_010 = 0x7f0804a2;

  public static final int ksad_refresh_white_011 = 0x7f0804a3;

  public static final int ksad_refresh_white_012 = 0x7f0804a4;

  public static final int ksad_refresh_white_013 = 0x7f0804a5;

  public static final int ksad_refresh_white_014 = 0x7f0804a6;

  public static final int ksad_refresh_white_015 = 0x7f0804a7;

  public static final int ksad_refresh_white_016 = 0x7f0804a8;

  public static final int ksad_refresh_white_017 = 0x7f0804a9;

  public static final int ksad_refresh_white_018 = 0x7f0804aa;

  public static final int ksad_refresh_white_019 = 0x7f0804ab;

  public static final int ksad_refresh_white_020 = 0x7f0804ac;

  public static final int ksad_refresh_white_021 = 0x7f0804ad;

  public static final int ksad_refresh_white_022 = 0x7f0804ae;

  public static final int ksad_refresh_white_023 = 0x7f0804af;

  public static final int ksad_refresh_white_024 = 0x7f0804b0;

  public static final int ksad_refresh_white_025 = 0x7f0804b1;

  public static final int ksad_refresh_white_026 = 0x7f0804b2;

  public static final int ksad_refresh_white_027 = 0x7f0804b3;

  public static final int ksad_refresh_white_028 = 0x7f0804b4;

  public static final int ksad_refresh_white_029 = 0x7f0804b5;

  public static final int ksad_refresh_white_030 = 0x7f0804b6;

  public static final int ksad_refresh_white_031 = 0x7f0804b7;

  public static final int ksad_refresh_white_032 = 0x7f0804b8;

  public static final int ksad_refresh_white_033 = 0x7f0804b9;

  public static final int ksad_refresh_white_034 = 0x7f0804ba;

  public static final int ksad_refresh_white_035 = 0x7f0804bb;

  public static final int ksad_refresh_white_036 = 0x7f0804bc;

  public static final int ksad_refresh_white_037 = 0x7f0804bd;

  public static final int ksad_refresh_white_038 = 0x7f0804be;

  public static final int ksad_refresh_white_039 = 0x7f0804bf;

  /**
   * ksad_related_item_bottom_bg at 0x4c0 directly follows white_039 at 0x4bf, because "refresh"
   * sorts before "related" at 'f' against 'l'.
   */
  public static final int ksad_related_item_bottom_bg = 0x7f0804c0;

  public static final int ksad_related_panel_bg = 0x7f0804c1;

  public static final int ksad_reward_apk_rating_bar = 0x7f0804c2;

  public static final int ksad_reward_apk_stars_divider = 0x7f0804c3;

  public static final int ksad_reward_apk_tags_divider = 0x7f0804c4;

  public static final int ksad_reward_btn_for_live_bg = 0x7f0804c5;

  public static final int ksad_reward_call_bg = 0x7f0804c6;

  public static final int ksad_reward_card_bg = 0x7f0804c7;

  public static final int ksad_reward_card_close = 0x7f0804c8;

  public static final int ksad_reward_card_tag_bg = 0x7f0804c9;

  public static final int ksad_reward_card_tag_white_bg = 0x7f0804ca;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f0804cb;

  public static final int ksad_reward_deep_task_view_bg = 0x7f0804cc;

  public static final int ksad_reward_dialog_image = 0x7f0804cd;

  public static final int ksad_reward_end_replay = 0x7f0804ce;

  public static final int ksad_reward_follow_add = 0x7f0804cf;

  public static final int ksad_reward_follow_arrow_down = 0x7f0804d0;

  public static final int ksad_reward_follow_arrow_down_orange = 0x7f0804d1;

  public static final int ksad_reward_icon_detail = 0x7f0804d2;

  public static final int ksad_reward_install_btn_bg = 0x7f0804d3;

  public static final int ksad_reward_jinniu_close = 0x7f0804d4;

  public static final int ksad_reward_live_app_download_bg = 0x7f0804d5;

  public static final int ksad_reward_live_download_progress = 0x7f0804d6;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f0804d7;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f0804d8;

  public static final int ksad_reward_reflux_recommand = 0x7f0804d9;

  public static final int ksad_reward_reflux_title_close = 0x7f0804da;

  public static final int ksad_reward_step_big_icon_forground = 0x7f0804db;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0804dc;

  public static final int ksad_reward_step_icon_checked = 0x7f0804dd;

  public static final int ksad_reward_task_dialog_bg = 0x7f0804de;

  public static final int ksad_rotate_layout_bg = 0x7f0804df;

  public static final int ksad_round_light = 0x7f0804e0;

  public static final int ksad_sdk_logo = 0x7f0804e1;

  public static final int ksad_seekbar_btn_slider = 0x7f0804e2;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f0804e3;

  public static final int ksad_shake_bg = 0x7f0804e4;

  public static final int ksad_shake_layout_bg = 0x7f0804e5;

  public static final int ksad_skip_view_bg = 0x7f0804e6;

  /**
   * The four corner names take 0x4e7 to 0x4ea in the order left_bottom, left_top, right_bottom,
   * right_top. "left" sorts before "right", and within each side "bottom" sorts before "top".
   */
  public static final int ksad_slide_profile_corner_left_bottom = 0x7f0804e7;

  public static final int ksad_slide_profile_corner_left_top = 0x7f0804e8;

  public static final int ksad_slide_profile_corner_right_bottom = 0x7f0804e9;

  public static final int ksad_slide_profile_corner_right_top = 0x7f0804ea;

  public static final int ksad_slide_profile_item_bg = 0x7f0804eb;

  public static final int ksad_slide_profile_item_bg_normal = 0x7f0804ec;

  public static final int ksad_slide_profile_item_bg_selected = 0x7f0804ed;

  public static final int ksad_slide_profile_item_play_icon = 0x7f0804ee;

  public static final int ksad_slide_profile_pause = 0x7f0804ef;

  public static final int ksad_slide_profile_play = 0x7f0804f0;

  public static final int ksad_splash_actionbar_bg = 0x7f0804f1;

  public static final int ksad_splash_bg_slide = 0x7f0804f2;

  public static final int ksad_splash_float_white_bg = 0x7f0804f3;

  /**
   * ksad_splash_hand (0x4f4) comes before its four two-letter variants _lb, _lt, _rb and _rt at
   * 0x4f5 to 0x4f8. The shorter name comes first, then the suffixes follow in letter order.
   */
  public static final int ksad_splash_hand = 0x7f0804f4;

  public static final int ksad_splash_hand_lb = 0x7f0804f5;

  public static final int ksad_splash_hand_lt = 0x7f0804f6;

  public static final int ksad_splash_hand_rb = 0x7f0804f7;

  public static final int ksad_splash_hand_rt = 0x7f0804f8;

  public static final int ksad_splash_logo = 0x7f0804f9;

  public static final int ksad_splash_logo_bg = 0x7f0804fa;

  public static final int ksad_splash_mute = 0x7f0804fb;

  public static final int ksad_splash_mute_pressed = 0x7f0804fc;

  public static final int ksad_splash_preload = 0x7f0804fd;

  public static final int ksad_splash_side_bg = 0x7f0804fe;

  public static final int ksad_splash_sound_selector = 0x7f0804ff;

  public static final int ksad_splash_unmute = 0x7f080500;

  public static final int ksad_splash_unmute_pressed = 0x7f080501;

  public static final int ksad_splash_vplus_close = 0x7f080502;

  public static final int ksad_star_checked = 0x7f080503;

  public static final int ksad_star_unchecked = 0x7f080504;

  public static final int ksad_stay_dialog_bg = 0x7f080505;

  public static final int ksad_stay_dialog_close = 0x7f080506;

  public static final int ksad_stay_dialog_header = 0x7f080507;

  public static final int ksad_stay_dialog_positive_btn_bg = 0x7f080508;

  public static final int ksad_stay_dialog_right_arrow = 0x7f080509;

  public static final int ksad_toast_text = 0x7f08050a;

  /**
   * The three trend list logo names take 0x50b to 0x50d, so for these names _k has ID 0x7f08050a +
   * k for k from 1 to 3. The formula depends on these exact values and on there being no fourth
   * name.
   */
  public static final int ksad_trend_list_logo_1 = 0x7f08050b;

  public static final int ksad_trend_list_logo_2 = 0x7f08050c;

  public static final int ksad_trend_list_logo_3 = 0x7f08050d;

  public static final int ksad_trend_list_panel_bg = 0x7f08050e;

  public static final int ksad_trend_list_panel_close_button = 0x7f08050f;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f080510;

  /**
   * ksad_trend_title_bg (0x511) precedes ksad_trends_rolling_bg (0x512) because after "trend" '_'
   * sorts before 's'.
   */
  public static final int ksad_trend_title_bg = 0x7f080511;

  public static final int ksad_trends_rolling_bg = 0x7f080512;

  public static final int ksad_trends_rolling_up_arrow = 0x7f080513;

  /**
   * The 27 ksad_tube_ names fill 0x514 to 0x52e, since 0x52e − 0x514 = 0x1a = 26. Each _dark name
   * directly follows its base name, for example 0x514 and 0x515 here.
   */
  public static final int ksad_tube_channel_enter_icon = 0x7f080514;

  public static final int ksad_tube_channel_enter_icon_dark = 0x7f080515;

  public static final int ksad_tube_cover_bg = 0x7f080516;

  public static final int ksad_tube_detail_tag_bg = 0x7f080517;

  public static final int ksad_tube_enter_bg = 0x7f080518;

  public static final int ksad_tube_enter_bg_dark = 0x7f080519;

  public static final int ksad_tube_enter_icon = 0x7f08051a;

  public static final int ksad_tube_episode_cover_bg = 0x7f08051b;

  public static final int ksad_tube_episode_more_button = 0x7f08051c;

  public static final int ksad_tube_expand_arrow = 0x7f08051d;

  public static final int ksad_tube_fragment_loading_masker = 0x7f08051e;

  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f08051f;

  public static final int ksad_tube_icon_back_black = 0x7f080520;

  public static final int ksad_tube_item_cover_gradient = 0x7f080521;

  public static final int ksad_tube_navi_back = 0x7f080522;

  public static final int ksad_tube_page_back_icon = 0x7f080523;

  public static final int ksad_tube_page_back_icon_dark = 0x7f080524;

  public static final int ksad_tube_pannel_bg = 0x7f080525;

  public static final int ksad_tube_pannel_bg_dark = 0x7f080526;

  public static final int ksad_tube_pannel_collapse_arrow = 0x7f080527;

  public static final int ksad_tube_pannel_collapse_arrow_dark = 0x7f080528;

  public static final int ksad_tube_pannel_enter_bg = 0x7f080529;

  public static final int ksad_tube_pannel_item_view_count_icon = 0x7f08052a;

  public static final int ksad_tube_pannel_item_view_count_icon_dark = 0x7f08052b;

  public static final int ksad_tube_play_icon = 0x7f08052c;

  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f08052d;

  public static final int ksad_tube_trend_title_drawable = 0x7f08052e;

  public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f08052f;

  public static final int ksad_video_actionbar_app_progress = 0x7f080530;

  public static final int ksad_video_actionbar_app_progress_new = 0x7f080531;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080532;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080533;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080534;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080535;

  /**
   * ksad_video_app_12_bg, _16_bg and _20_bg take the consecutive IDs 0x536, 0x537 and 0x538. Here
   * the numbers in the names happen to sort the same way as text ("12" < "16" < "20"), and the IDs
   * step by one, not by the difference between the numbers.
   */
  public static final int ksad_video_app_12_bg = 0x7f080536;

  public static final int ksad_video_app_16_bg = 0x7f080537;

  public static final int ksad_video_app_20_bg = 0x7f080538;

  public static final int ksad_video_btn_bg = 0x7f080539;

  public static final int ksad_video_closedialog_bg = 0x7f08053a;

  public static final int ksad_video_install_bg = 0x7f08053b;

  public static final int ksad_video_play = 0x7f08053c;

  public static final int ksad_video_player_back_btn = 0x7f08053d;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08053e;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08053f;

  public static final int ksad_video_player_pause_btn = 0x7f080540;

  public static final int ksad_video_player_pause_center = 0x7f080541;

  public static final int ksad_video_player_play_btn = 0x7f080542;

  public static final int ksad_video_player_play_center = 0x7f080543;

  public static final int ksad_video_progress = 0x7f080544;

  public static final int ksad_video_progress_normal = 0x7f080545;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080546;

  public static final int ksad_video_reward_icon = 0x7f080547;

  public static final int ksad_video_seek_line = 0x7f080548;

  public static final int ksad_video_skip_icon = 0x7f080549;

  public static final int ksad_video_sound_close = 0x7f08054a;

  public static final int ksad_video_sound_open = 0x7f08054b;

  public static final int ksad_video_sound_selector = 0x7f08054c;

  public static final int ksad_video_water_mark_icon = 0x7f08054d;

  public static final int ksad_wallpaper_icon = 0x7f08054e;

  public static final int ksad_water_logo = 0x7f08054f;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080550;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080551;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080552;

  public static final int ksad_web_tip_bar_close_button = 0x7f080553;

  public static final int ksad_webview_titlebar_back = 0x7f080554;

  /**
   * This value, 0x7f080555, is the last ksad_ ID. It closes the run begun by kasd_ at 0x301: 0x555
   * − 0x301 + 1 = 0x255 = 597 consecutive IDs for the 2 kasd_ and 595 ksad_ names.
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f080555;

  /**
   * The m3_ names start at 0x7f080558; the two indices 0x556 and 0x557 before it hold no field
   * here. The eight m3_ names run to 0x55f with no skip.
   */
  public static final int m3_appbar_background = 0x7f080558;

  public static final int m3_popupmenu_background_overlay = 0x7f080559;

  public static final int m3_radiobutton_ripple = 0x7f08055a;

  public static final int m3_selection_control_ripple = 0x7f08055b;

  public static final int m3_tabs_background = 0x7f08055c;

  public static final int m3_tabs_line_indicator = 0x7f08055d;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08055e;

  public static final int m3_tabs_transparent_background = 0x7f08055f;

  /**
   * The ten material_ names continue from 0x560 to 0x569 without a skip. "m3" sorts before
   * "material" because '3' precedes 'a'.
   */
  public static final int material_cursor_drawable = 0x7f080560;

  public static final int material_ic_calendar_black_24dp = 0x7f080561;

  public static final int material_ic_clear_black_24dp = 0x7f080562;

  public static final int material_ic_edit_black_24dp = 0x7f080563;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080564;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080565;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080566;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080567;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080568;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080569;

  /**
   * The single mtg_ name takes 0x56a, between the material_ and mtrl_ names, because "mtg"
   * precedes "mtrl" at 'g' against 'r'.
   */
  public static final int mtg_cta_background = 0x7f08056a;

  /**
   * The ten mtrl_ names fill 0x56b to 0x574. From m3_appbar_background at 0x558 to
   * mtrl_tabs_default_indicator at 0x574, 29 names (8 + 10 + 1 + 10) hold 29 consecutive IDs,
   * since 0x574 − 0x558 = 0x1c = 28.
   */
  public static final int mtrl_dialog_background = 0x7f08056b;

  public static final int mtrl_dropdown_arrow = 0x7f08056c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08056d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08056e;

  public static final int mtrl_ic_cancel = 0x7f08056f;

  public static final int mtrl_ic_error = 0x7f080570;

  public static final int mtrl_navigation_bar_item_background = 0x7f080571;

  public static final int mtrl_popupmenu_background = 0x7f080572;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080573;

  public static final int mtrl_tabs_default_indicator = 0x7f080574;

  public static final int navigation_empty_icon = 0x7f080575;

  /**
   * The eleven notification_ names take 0x576 to 0x580, and notify_panel_notification_icon_bg
   * takes 0x581, because "notifi" sorts before "notify" at 'i' against 'y'. Among them,
   * notification_bg (0x577) precedes notification_bg_low (0x578) because it is the shorter of two
   * names sharing a prefix.
   */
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
   * The value jumps from 0x7f080581 to 0x7f0805d9, so the 87 indices 0x582 to 0x5d8 hold no field
   * here. test_custom_background and test_level_drawable take 0x5d9 and 0x5da.
   */
  public static final int test_custom_background = 0x7f0805d9;

  public static final int test_level_drawable = 0x7f0805da;

  /**
   * The two tooltip_frame_ names take 0x5dc and 0x5dd. Index 0x5db, just after test_level_drawable
   * at 0x5da, is held by no field here.
   */
  public static final int tooltip_frame_dark = 0x7f0805dc;

  public static final int tooltip_frame_light = 0x7f0805dd;

  /**
   * The ten tt_ names run from 0x5e2 to 0x5eb, four indices past 0x5dd, and the eleven
   * ttdownloader_ names follow directly from 0x5ec to 0x5f6. Every tt_ name precedes every
   * ttdownloader_ name because at the third character '_' (0x5f) sorts before 'd' (0x64).
   */
  public static final int tt_ad_logo_reward_full = 0x7f0805e2;

  public static final int tt_appdownloader_action_bg = 0x7f0805e3;

  public static final int tt_appdownloader_action_new_bg = 0x7f0805e4;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0805e5;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0805e6;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0805e7;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0805e8;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0805e9;

  public static final int tt_backup_btn_1 = 0x7f0805ea;

  public static final int tt_dislike_icon = 0x7f0805eb;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f0805ec;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0805ed;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0805ee;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0805ef;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0805f0;

  public static final int ttdownloader_bg_transparent = 0x7f0805f1;

  public static final int ttdownloader_bg_white_corner = 0x7f0805f2;

  public static final int ttdownloader_dash_line = 0x7f0805f3;

  public static final int ttdownloader_icon_back_arrow = 0x7f0805f4;

  public static final int ttdownloader_icon_download = 0x7f0805f5;

  public static final int ttdownloader_icon_yes = 0x7f0805f6;

  /**
   * The two umeng_ names take 0x60c and 0x60d after a skip of 0x60c − 0x5f6 − 1 = 0x15 = 21
   * indices following ttdownloader_icon_yes.
   */
  public static final int umeng_union_close = 0x7f08060c;

  public static final int umeng_union_mark = 0x7f08060d;

  /**
   * This value, 0x7f08060e (2131232270 in decimal), is the highest ID in the class. From 0x091 to
   * 0x60e the entry index spans 0x60e − 0x091 + 1 = 1406 values, and the 829 fields use 829 of
   * them, leaving 577 indices that no field here holds.
   */
  public static final int uniads_notification_native_express_bg = 0x7f08060e;
}
