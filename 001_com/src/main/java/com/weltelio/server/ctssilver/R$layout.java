/*
 * Lists identifiers of layout resources, with values rising by one from activity_duplicate_file at
 * 2114584576 to sq_view_mobile_info at 2114584689 in alphabetical order of the names. Code passes
 * one to setContentView or a LayoutInflater to build a view tree, then reaches views in that tree
 * with R$id values; the layout value names the whole file, not any single view in it.
 */
package com.weltelio.server.ctssilver;

public final class R$layout {
    /**
     * The four entries without a js_ or sq_ prefix sort first because a and d come before j.
     */
    public static final int activity_duplicate_file = 2114584576;
    public static final int activity_duplicate_preview_file = 2114584577;
    public static final int activity_test_module = 2114584578;
    /**
     * dialog_use_permission at 2114584579 and sq_dialog_use_permission at 2114584677 are separate
     * layouts despite the shared stem, so inflating one does not give the other.
     */
    public static final int dialog_use_permission = 2114584579;
    /**
     * js_1_accelerate_resultheader leads the js_ block because the digit 1 sorts before every
     * letter; R$drawable.js_1_accelerate_resultheader_select is a drawable under its own value.
     */
    public static final int js_1_accelerate_resultheader = 2114584580;
    /**
     * The js_activity_ entries run from 2114584581 to 2114584604; js_activity_screen_locker_new
     * here and sq_activity_screen_locker at 2114584666 are two distinct layouts.
     */
    public static final int js_activity_ad_personalization = 2114584581;
    public static final int js_activity_anti_virus = 2114584582;
    public static final int js_activity_app_exit_ad = 2114584583;
    public static final int js_activity_ash_removal = 2114584584;
    public static final int js_activity_award_layout = 2114584585;
    public static final int js_activity_feedback = 2114584586;
    public static final int js_activity_flow_monitor = 2114584587;
    public static final int js_activity_garbage_clean = 2114584588;
    public static final int js_activity_main = 2114584589;
    public static final int js_activity_memory_opt = 2114584590;
    public static final int js_activity_mobile_check = 2114584591;
    public static final int js_activity_mobile_check_result = 2114584592;
    public static final int js_activity_one_opt = 2114584593;
    public static final int js_activity_onekey_accelerate = 2114584594;
    public static final int js_activity_permissions_state = 2114584595;
    public static final int js_activity_phone_manager = 2114584596;
    public static final int js_activity_privacy_policy = 2114584597;
    public static final int js_activity_screen_locker_new = 2114584598;
    public static final int js_activity_setting_layout = 2114584599;
    public static final int js_activity_single_result = 2114584600;
    public static final int js_activity_splash = 2114584601;
    public static final int js_activity_videoshort = 2114584602;
    public static final int js_activity_wifi = 2114584603;
    public static final int js_activity_wx_clean = 2114584604;
    public static final int js_battery_complete_layout = 2114584605;
    public static final int js_clean_expand_item_layout = 2114584606;
    public static final int js_clean_item_layout = 2114584607;
    /**
     * The js_dialog_ entries run from 2114584608 to 2114584615 and the sq_dialog_ entries from
     * 2114584668 to 2114584678; js_dialog_confirm_stop and sq_dialog_confirm_stop share a suffix
     * but are different values, 59 apart.
     */
    public static final int js_dialog_base = 2114584608;
    public static final int js_dialog_common_permission = 2114584609;
    public static final int js_dialog_confirm_stop = 2114584610;
    public static final int js_dialog_exit_clean = 2114584611;
    public static final int js_dialog_main_permission = 2114584612;
    public static final int js_dialog_open_perm = 2114584613;
    public static final int js_dialog_unauth = 2114584614;
    public static final int js_dialog_unsubscribe = 2114584615;
    public static final int js_file_management_activity = 2114584616;
    public static final int js_flow_complete_header = 2114584617;
    public static final int js_flow_result_tab_item = 2114584618;
    /**
     * js_flow_sort_activity, js_flow_sort_fragment and the three js_flow_sort_list_ layouts sit
     * together at 2114584619 to 2114584623, with footer, header and item in that order.
     */
    public static final int js_flow_sort_activity = 2114584619;
    public static final int js_flow_sort_fragment = 2114584620;
    public static final int js_flow_sort_list_footer = 2114584621;
    public static final int js_flow_sort_list_header = 2114584622;
    public static final int js_flow_sort_list_item = 2114584623;
    public static final int js_fm_news = 2114584624;
    /**
     * The js_fragment_ entries run from 2114584625 to 2114584634, and the three js_fragment_gc_
     * names, clean_up, display and scan, are adjacent only because of the sort.
     */
    public static final int js_fragment_anti_virus_layout = 2114584625;
    public static final int js_fragment_gc_clean_up = 2114584626;
    public static final int js_fragment_gc_display = 2114584627;
    public static final int js_fragment_gc_scan = 2114584628;
    public static final int js_fragment_main_clean = 2114584629;
    public static final int js_fragment_main_opt = 2114584630;
    public static final int js_fragment_videoshort_layout = 2114584631;
    public static final int js_fragment_virus_clean_layout = 2114584632;
    public static final int js_fragment_virus_result_layout = 2114584633;
    public static final int js_fragment_wx_clean_layout = 2114584634;
    public static final int js_gc_result_header = 2114584635;
    /**
     * The js_item_ layouts run from 2114584636 to 2114584645, and js_item_repeat_content,
     * js_item_repeat_file_layout and js_item_repeat_top_layout are three separate values.
     */
    public static final int js_item_anti_virus_result = 2114584636;
    public static final int js_item_clean_expand_item_view = 2114584637;
    public static final int js_item_fm_file_preview = 2114584638;
    public static final int js_item_fm_image_video = 2114584639;
    public static final int js_item_memory_accelerate = 2114584640;
    public static final int js_item_oneopt_layout = 2114584641;
    public static final int js_item_repeat_content = 2114584642;
    public static final int js_item_repeat_file_layout = 2114584643;
    public static final int js_item_repeat_top_layout = 2114584644;
    public static final int js_item_result_layout = 2114584645;
    public static final int js_layout_gc_title = 2114584646;
    public static final int js_main_opt_item_view = 2114584647;
    public static final int js_memory_opt_result_header = 2114584648;
    public static final int js_mobile_check_complete_header = 2114584649;
    public static final int js_oneopt_resultheader = 2114584650;
    public static final int js_phone_manager_complete_header = 2114584651;
    public static final int js_phone_manager_item = 2114584652;
    public static final int js_phone_manager_item_layout = 2114584653;
    public static final int js_preview_file_activity = 2114584654;
    public static final int js_single_header_result_view = 2114584655;
    public static final int js_title_white_layout = 2114584656;
    public static final int js_videoclean_list_bottom = 2114584657;
    public static final int js_videoshort_item_layout = 2114584658;
    public static final int js_videoshort_result = 2114584659;
    public static final int js_wifi_resultheader = 2114584660;
    public static final int js_wx_clean_item_layout = 2114584661;
    /**
     * The sq_ block follows the js_ block from 2114584662 because s sorts after j, and
     * sq_view_mobile_info at 2114584689 is the last entry.
     */
    public static final int sq_activity_battery_optimization = 2114584662;
    public static final int sq_activity_battery_optimizing = 2114584663;
    public static final int sq_activity_clean_finish_ad = 2114584664;
    public static final int sq_activity_news_layout = 2114584665;
    public static final int sq_activity_screen_locker = 2114584666;
    public static final int sq_award_layout_totast = 2114584667;
    public static final int sq_dialog_charging_lock_close = 2114584668;
    public static final int sq_dialog_confirm_stop = 2114584669;
    public static final int sq_dialog_delete_confirm_layout = 2114584670;
    public static final int sq_dialog_improve_safe = 2114584671;
    public static final int sq_dialog_improve_speed = 2114584672;
    public static final int sq_dialog_optimize = 2114584673;
    public static final int sq_dialog_policy_guide = 2114584674;
    public static final int sq_dialog_progress = 2114584675;
    public static final int sq_dialog_storage_permission = 2114584676;
    public static final int sq_dialog_use_permission = 2114584677;
    public static final int sq_dialog_virus_scan = 2114584678;
    public static final int sq_fragment_screen_locker_second = 2114584679;
    public static final int sq_include_anti_result = 2114584680;
    /**
     * The two sq_item_floating_news_expansion_ layouts and the sq_view_floating_ layouts at
     * 2114584685 to 2114584688 are all separate values, so collapse and expansion views are
     * inflated from different entries.
     */
    public static final int sq_item_floating_news_expansion_multi_pic_layout = 2114584681;
    public static final int sq_item_floating_news_expansion_normal_layout = 2114584682;
    public static final int sq_item_fm_other_file = 2114584683;
    public static final int sq_loading_helper = 2114584684;
    public static final int sq_view_floating_news_collapse_layout = 2114584685;
    public static final int sq_view_floating_news_expansion_layout = 2114584686;
    public static final int sq_view_floating_weather_expansion_layout = 2114584687;
    public static final int sq_view_floating_weather_pack_up_layout = 2114584688;
    public static final int sq_view_mobile_info = 2114584689;
}
