/*
 * Lists identifiers of drawable resources, with values rising by one from bg_setting at 2114453504
 * to sq_white_back at 2114453770 in alphabetical order of the names. Code passes these to image,
 * background and icon setters, which resolve them to the drawing itself. Each field is a static
 * final int set from a literal, so Java copies the value into every class that reads it at that
 * class's compile time, and a changed value reaches a caller only once the caller is recompiled as
 * well.
 */
package com.weltelio.server.ctssilver;

public final class R$drawable {
    /**
     * The names without a js_ or sq_ prefix sort first here because b and i come before j.
     */
    public static final int bg_setting = 2114453504;
    /**
     * btn_navbar_back_black at 2114453505 and js_btn_navbar_back_black at 2114453595 are separate
     * entries, so the two select different drawables even though their names differ only by the
     * prefix.
     */
    public static final int btn_navbar_back_black = 2114453505;
    /**
     * ic_app_icon and js_ic_app_icon at 2114453608 are distinct values, and R$mipmap holds
     * ic_launcher under yet another value, so a caller has to name the exact entry it wants.
     */
    public static final int ic_app_icon = 2114453506;
    public static final int js_1_accelerate_resultheader_select = 2114453507;
    public static final int js_audio_list_bg = 2114453508;
    public static final int js_award_bg_totast = 2114453509;
    public static final int js_back_gray = 2114453510;
    public static final int js_battery_back_white = 2114453511;
    public static final int js_battery_item_bg = 2114453512;
    public static final int js_battery_optimize_bg = 2114453513;
    public static final int js_battery_result_circle = 2114453514;
    /**
     * The js_bg_ block runs from js_bg_anti_virus at 2114453515 to js_bg_wifiopt at 2114453586;
     * entries that share a stem, such as the three js_bg_clean_list_display variants, are
     * neighbours only because of the sort.
     */
    public static final int js_bg_anti_virus = 2114453515;
    public static final int js_bg_anti_virus_list_display = 2114453516;
    public static final int js_bg_battery_check = 2114453517;
    public static final int js_bg_charging_lock_close = 2114453518;
    public static final int js_bg_check_mobile_btn = 2114453519;
    public static final int js_bg_clean_list_display = 2114453520;
    public static final int js_bg_clean_list_display_bottom_radius = 2114453521;
    public static final int js_bg_clean_list_display_top_radius = 2114453522;
    public static final int js_bg_complete_but = 2114453523;
    public static final int js_bg_complete_recommend = 2114453524;
    public static final int js_bg_continue_btn = 2114453525;
    public static final int js_bg_dialog_radius = 2114453526;
    public static final int js_bg_dialog_stop_btn = 2114453527;
    /**
     * js_bg_edit_feedback at 2114453528 and js_bg_feed_back_but at 2114453529 spell feedback
     * differently, and each field can be reached only under its own spelling.
     */
    public static final int js_bg_edit_feedback = 2114453528;
    public static final int js_bg_feed_back_but = 2114453529;
    public static final int js_bg_files = 2114453530;
    public static final int js_bg_floating_news_expansion = 2114453531;
    public static final int js_bg_flow_complete_header = 2114453532;
    public static final int js_bg_flow_dark_blue = 2114453533;
    public static final int js_bg_flow_light_blue = 2114453534;
    public static final int js_bg_gc = 2114453535;
    public static final int js_bg_gc_display_act = 2114453536;
    public static final int js_bg_gray_card = 2114453537;
    /**
     * These three names pair by suffix with js_ic_home_clean_dy, _gc and _ks at 2114453632 to
     * 2114453634, but each pair is two separate values 94 apart, for example 2114453538 and
     * 2114453632 for the _dy pair.
     */
    public static final int js_bg_home_clean_dy = 2114453538;
    public static final int js_bg_home_clean_gc = 2114453539;
    public static final int js_bg_home_clean_ks = 2114453540;
    public static final int js_bg_main_back_btn = 2114453541;
    public static final int js_bg_main_back_clean = 2114453542;
    public static final int js_bg_main_back_virus = 2114453543;
    public static final int js_bg_main_clean_opt = 2114453544;
    public static final int js_bg_main_opt_flow = 2114453545;
    public static final int js_bg_main_opt_flow_act_bg = 2114453546;
    public static final int js_bg_main_opt_header = 2114453547;
    public static final int js_bg_main_opt_one_speed = 2114453548;
    public static final int js_bg_main_opt_pm = 2114453549;
    public static final int js_bg_main_opt_pm_act_bg = 2114453550;
    public static final int js_bg_main_opt_virus = 2114453551;
    public static final int js_bg_main_opt_virus_act_bg = 2114453552;
    public static final int js_bg_main_opt_wx_act_bg = 2114453553;
    public static final int js_bg_main_opt_wx_clean = 2114453554;
    public static final int js_bg_main_permission = 2114453555;
    public static final int js_bg_main_tab_header = 2114453556;
    public static final int js_bg_memory_apps = 2114453557;
    public static final int js_bg_memory_clean_anim = 2114453558;
    public static final int js_bg_memory_scan_header = 2114453559;
    public static final int js_bg_news_collapse_mark = 2114453560;
    public static final int js_bg_news_collapse_mask_layer = 2114453561;
    public static final int js_bg_news_collapse_text = 2114453562;
    public static final int js_bg_oneopt_content = 2114453563;
    public static final int js_bg_phone_manager = 2114453564;
    public static final int js_bg_radius_30_blue = 2114453565;
    public static final int js_bg_radius_verify_top = 2114453566;
    /**
     * js_bg_raduis_finish_top keeps its spelling and sorts after js_bg_radius_verify_top at
     * 2114453566 because i comes before u; a caller must use the name exactly as declared or the
     * code does not compile.
     */
    public static final int js_bg_raduis_finish_top = 2114453567;
    public static final int js_bg_result_header = 2114453568;
    public static final int js_bg_screen = 2114453569;
    public static final int js_bg_setting_common_shape = 2114453570;
    public static final int js_bg_setting_permissions = 2114453571;
    public static final int js_bg_shape_auto_choose = 2114453572;
    public static final int js_bg_stop_confirm_but = 2114453573;
    public static final int js_bg_top_radius_16_white = 2114453574;
    public static final int js_bg_virus_result_but = 2114453575;
    /**
     * The eight js_bg_weather_ entries run from cloudy at 2114453576 to sun at 2114453583, and
     * js_ic_pack_up_ at 2114453671 to 2114453678 uses the same eight suffixes in the same order.
     */
    public static final int js_bg_weather_cloudy = 2114453576;
    public static final int js_bg_weather_lighting = 2114453577;
    public static final int js_bg_weather_rain = 2114453578;
    public static final int js_bg_weather_sandstorm = 2114453579;
    public static final int js_bg_weather_smog = 2114453580;
    public static final int js_bg_weather_snow = 2114453581;
    public static final int js_bg_weather_storm = 2114453582;
    public static final int js_bg_weather_sun = 2114453583;
    public static final int js_bg_wechat_clean = 2114453584;
    public static final int js_bg_white_radius_16 = 2114453585;
    public static final int js_bg_wifiopt = 2114453586;
    public static final int js_black_back = 2114453587;
    public static final int js_btn1_ash_normal_bg = 2114453588;
    public static final int js_btn2_ash_normal_bg = 2114453589;
    public static final int js_btn_close_gray = 2114453590;
    public static final int js_btn_filemanager_click = 2114453591;
    public static final int js_btn_large_disable_bg = 2114453592;
    public static final int js_btn_large_normal_bg = 2114453593;
    public static final int js_btn_large_select_bg = 2114453594;
    public static final int js_btn_navbar_back_black = 2114453595;
    /**
     * off sorts before on, so the two state images take the adjacent values 2114453596 and
     * 2114453597.
     */
    public static final int js_btn_off = 2114453596;
    public static final int js_btn_on = 2114453597;
    public static final int js_clean_finish_ad_bg = 2114453598;
    public static final int js_clean_progress_bg = 2114453599;
    public static final int js_close_gray = 2114453600;
    public static final int js_complete_award_bg = 2114453601;
    public static final int js_complete_ic_loading_video = 2114453602;
    public static final int js_complete_ic_video_icon = 2114453603;
    public static final int js_complete_img_loading = 2114453604;
    public static final int js_douyin_video_bg = 2114453605;
    public static final int js_flow_sort_item_progressbar = 2114453606;
    public static final int js_flow_sort_tab_indicator = 2114453607;
    /**
     * The js_ic_ block runs from js_ic_app_icon at 2114453608 to js_ic_wifi_b at 2114453728; many
     * of its names end in _b, and that suffix is part of the field name a caller has to use.
     */
    public static final int js_ic_app_icon = 2114453608;
    public static final int js_ic_arrow_right_gray = 2114453609;
    public static final int js_ic_ash_b = 2114453610;
    public static final int js_ic_battery_b = 2114453611;
    public static final int js_ic_black_logo = 2114453612;
    public static final int js_ic_cell = 2114453613;
    /**
     * js_ic_choose_chosen, js_ic_choose_default and js_ic_chosen are three separate images at
     * 2114453614 to 2114453616, and R$mipmap has its own js_ic_choose_default at 2114715650 while
     * this class adds sq_ic_choose_default at 2114453769, so one short name can reach three
     * different drawings depending on the class and prefix used.
     */
    public static final int js_ic_choose_chosen = 2114453614;
    public static final int js_ic_choose_default = 2114453615;
    public static final int js_ic_chosen = 2114453616;
    public static final int js_ic_clean_b = 2114453617;
    public static final int js_ic_close_white = 2114453618;
    public static final int js_ic_complete = 2114453619;
    public static final int js_ic_craft = 2114453620;
    public static final int js_ic_date_whte = 2114453621;
    public static final int js_ic_douyin_b = 2114453622;
    public static final int js_ic_elf_b = 2114453623;
    public static final int js_ic_exit_bg = 2114453624;
    public static final int js_ic_flow_b = 2114453625;
    public static final int js_ic_flow_complete_more = 2114453626;
    public static final int js_ic_flow_monitor_fix = 2114453627;
    public static final int js_ic_flow_monitor_scan = 2114453628;
    public static final int js_ic_gc_display_size = 2114453629;
    public static final int js_ic_hardware_b = 2114453630;
    public static final int js_ic_head_bj = 2114453631;
    public static final int js_ic_home_clean_dy = 2114453632;
    public static final int js_ic_home_clean_gc = 2114453633;
    public static final int js_ic_home_clean_ks = 2114453634;
    public static final int js_ic_homeclean_default = 2114453635;
    public static final int js_ic_homeshield_default = 2114453636;
    public static final int js_ic_internet_gray = 2114453637;
    public static final int js_ic_iphone = 2114453638;
    public static final int js_ic_kuaishou_b = 2114453639;
    public static final int js_ic_loading_gray = 2114453640;
    public static final int js_ic_loading_video = 2114453641;
    public static final int js_ic_logo = 2114453642;
    /**
     * The js_ic_main_clean_ icons run from _ash at 2114453643 to _wifi_opt at 2114453656; _normal
     * at 2114453653 and _sel at 2114453655 are not adjacent because one_speed sorts between them.
     */
    public static final int js_ic_main_clean_ash = 2114453643;
    public static final int js_ic_main_clean_battery_opt = 2114453644;
    public static final int js_ic_main_clean_file_audio = 2114453645;
    public static final int js_ic_main_clean_file_big_file = 2114453646;
    public static final int js_ic_main_clean_file_doc = 2114453647;
    public static final int js_ic_main_clean_file_pic = 2114453648;
    public static final int js_ic_main_clean_file_repeat = 2114453649;
    public static final int js_ic_main_clean_file_video = 2114453650;
    public static final int js_ic_main_clean_memory_opt = 2114453651;
    public static final int js_ic_main_clean_mobile_check = 2114453652;
    public static final int js_ic_main_clean_normal = 2114453653;
    public static final int js_ic_main_clean_one_speed = 2114453654;
    public static final int js_ic_main_clean_sel = 2114453655;
    public static final int js_ic_main_clean_wifi_opt = 2114453656;
    /**
     * For news and opt, the _normal and _sel icons are adjacent, 2114453657 and 2114453658 for
     * news and 2114453659 and 2114453660 for opt, because nothing else sorts between the two
     * suffixes.
     */
    public static final int js_ic_main_news_normal = 2114453657;
    public static final int js_ic_main_news_sel = 2114453658;
    public static final int js_ic_main_opt_normal = 2114453659;
    public static final int js_ic_main_opt_sel = 2114453660;
    public static final int js_ic_main_setting = 2114453661;
    public static final int js_ic_memory_finish = 2114453662;
    public static final int js_ic_mobile_check = 2114453663;
    public static final int js_ic_more_down = 2114453664;
    public static final int js_ic_more_up = 2114453665;
    public static final int js_ic_music = 2114453666;
    public static final int js_ic_onekey_clean_alph = 2114453667;
    public static final int js_ic_oneopt_clean = 2114453668;
    public static final int js_ic_oneopt_wifi = 2114453669;
    public static final int js_ic_oneopt_wifi_alph = 2114453670;
    public static final int js_ic_pack_up_cloudy = 2114453671;
    public static final int js_ic_pack_up_lighting = 2114453672;
    public static final int js_ic_pack_up_rain = 2114453673;
    public static final int js_ic_pack_up_sandstorm = 2114453674;
    public static final int js_ic_pack_up_smog = 2114453675;
    public static final int js_ic_pack_up_snow = 2114453676;
    public static final int js_ic_pack_up_storm = 2114453677;
    public static final int js_ic_pack_up_sun = 2114453678;
    public static final int js_ic_play_minivideo = 2114453679;
    public static final int js_ic_play_videoclean = 2114453680;
    public static final int js_ic_pop_ip = 2114453681;
    public static final int js_ic_pop_iphone = 2114453682;
    public static final int js_ic_pop_storage = 2114453683;
    public static final int js_ic_preview_time = 2114453684;
    public static final int js_ic_preview_way = 2114453685;
    public static final int js_ic_private_gray = 2114453686;
    public static final int js_ic_rocket_b = 2114453687;
    public static final int js_ic_rubbishclean_ad_black = 2114453688;
    public static final int js_ic_rubbishclean_apk_black = 2114453689;
    public static final int js_ic_rubbishclean_cache_black = 2114453690;
    public static final int js_ic_rubbishclean_other_black = 2114453691;
    public static final int js_ic_rubbishclean_uninstall_black = 2114453692;
    public static final int js_ic_sc_one_opt = 2114453693;
    public static final int js_ic_sc_phone_manager = 2114453694;
    public static final int js_ic_sc_virus = 2114453695;
    public static final int js_ic_video = 2114453696;
    public static final int js_ic_videoclean_resultbg = 2114453697;
    public static final int js_ic_videoshort_selected = 2114453698;
    public static final int js_ic_videoshort_unselect = 2114453699;
    public static final int js_ic_virus_b = 2114453700;
    /**
     * The js_ic_weather_ block, 2114453701 to 2114453724, is larger than the eight-entry weather
     * background block and includes names such as densefog, location and umbrella that have no
     * js_bg_weather_ partner.
     */
    public static final int js_ic_weather_cloudy = 2114453701;
    public static final int js_ic_weather_densefog = 2114453702;
    public static final int js_ic_weather_dust = 2114453703;
    public static final int js_ic_weather_haze = 2114453704;
    public static final int js_ic_weather_health = 2114453705;
    public static final int js_ic_weather_heavyfog = 2114453706;
    public static final int js_ic_weather_heavyrain = 2114453707;
    public static final int js_ic_weather_heavysnow = 2114453708;
    public static final int js_ic_weather_lightrain = 2114453709;
    public static final int js_ic_weather_lightsnow = 2114453710;
    public static final int js_ic_weather_location = 2114453711;
    public static final int js_ic_weather_moderaterain = 2114453712;
    public static final int js_ic_weather_moderatesnow = 2114453713;
    public static final int js_ic_weather_overcast = 2114453714;
    public static final int js_ic_weather_sandstorm = 2114453715;
    public static final int js_ic_weather_shower = 2114453716;
    public static final int js_ic_weather_sleet = 2114453717;
    public static final int js_ic_weather_smile = 2114453718;
    public static final int js_ic_weather_sun = 2114453719;
    public static final int js_ic_weather_sunny = 2114453720;
    public static final int js_ic_weather_thundershower = 2114453721;
    public static final int js_ic_weather_thundershowerwithhail = 2114453722;
    public static final int js_ic_weather_tornado = 2114453723;
    public static final int js_ic_weather_umbrella = 2114453724;
    public static final int js_ic_wechat_b = 2114453725;
    public static final int js_ic_wechatclean_rubbish = 2114453726;
    public static final int js_ic_wechatclean_rubbish_on = 2114453727;
    public static final int js_ic_wifi_b = 2114453728;
    /**
     * js_icon_abnormal sorts after every js_ic_ name because an underscore comes before the letter
     * o.
     */
    public static final int js_icon_abnormal = 2114453729;
    public static final int js_img_cleaning = 2114453730;
    public static final int js_img_news_placeholder = 2114453731;
    public static final int js_img_nonetwork = 2114453732;
    public static final int js_kuaishou_video_bg = 2114453733;
    /**
     * This js_list_ic_cpu at 2114453734 and R$mipmap.js_list_ic_cpu at 2114715653 share a name but
     * are different identifiers of different resource types.
     */
    public static final int js_list_ic_cpu = 2114453734;
    /**
     * Likewise js_loading_white has one value here, 2114453735, and another in R$mipmap,
     * 2114715657.
     */
    public static final int js_loading_white = 2114453735;
    public static final int js_logo_aboutus = 2114453736;
    public static final int js_logo_start = 2114453737;
    /**
     * js_main_clean, js_main_news and js_main_opt at 2114453738 to 2114453740 are entries separate
     * from the _normal and _sel tab icons, and they share stems with the R$id entries
     * menu_main_clean, menu_main_news and menu_main_opt only by name.
     */
    public static final int js_main_clean = 2114453738;
    public static final int js_main_news = 2114453739;
    public static final int js_main_opt = 2114453740;
    public static final int js_memory_ic_more = 2114453741;
    public static final int js_one_opt_black = 2114453742;
    public static final int js_oneopt_arrow = 2114453743;
    public static final int js_oneopt_headerbg = 2114453744;
    public static final int js_oval_black_60 = 2114453745;
    /**
     * js_phone_detection_progress, js_progress_ash_gradient and the two js_progress_horizontal_
     * entries sort apart from each other, so drawables with progress in their names do not form
     * one contiguous run.
     */
    public static final int js_phone_detection_progress = 2114453746;
    public static final int js_pic_bye = 2114453747;
    public static final int js_placeholder_files = 2114453748;
    public static final int js_placeholder_voicefiles = 2114453749;
    public static final int js_progress_ash_gradient = 2114453750;
    public static final int js_progress_horizontal_anti_virus = 2114453751;
    public static final int js_progress_horizontal_ash = 2114453752;
    public static final int js_selector_fm_delete = 2114453753;
    public static final int js_shape_bg_gray_radii_24 = 2114453754;
    public static final int js_shape_bg_white_radii_16 = 2114453755;
    public static final int js_shape_file_item_select = 2114453756;
    public static final int js_small_logo_black = 2114453757;
    public static final int js_splash_bg = 2114453758;
    public static final int js_title_bg_ash_removal = 2114453759;
    public static final int js_video_btn_bg = 2114453760;
    public static final int js_video_loading = 2114453761;
    public static final int js_videoclean_result = 2114453762;
    public static final int js_videoclean_scan_bg = 2114453763;
    public static final int js_videoshort_ic_document = 2114453764;
    /**
     * js_vodeoshort_ic_play_minivideo is spelled as shown and sorts after
     * js_videoshort_ic_document because o comes after i; a caller that spells it videoshort refers
     * to a field that does not exist and fails to compile.
     */
    public static final int js_vodeoshort_ic_play_minivideo = 2114453765;
    public static final int js_voltage = 2114453766;
    public static final int js_white_back = 2114453767;
    /**
     * js_xf_ic_close_gray is one of several close icons, alongside js_btn_close_gray,
     * js_close_gray and js_ic_close_white, and each has a value of its own.
     */
    public static final int js_xf_ic_close_gray = 2114453768;
    /**
     * The two sq_ entries come last, at 2114453769 and 2114453770, because s sorts after j;
     * sq_white_back is a different value from js_white_back at 2114453767.
     */
    public static final int sq_ic_choose_default = 2114453769;
    public static final int sq_white_back = 2114453770;
}
