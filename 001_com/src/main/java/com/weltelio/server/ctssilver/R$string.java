/*
 * Lists identifiers of string resources, with values rising by one from CLEAN_APP_CHANNEL at
 * 2114846720 to sync_content_authority at 2114846868 in alphabetical name order. Code resolves a
 * value with getString or setText to get the text for the current locale, so the text can change
 * per language while the identifier stays the same. The identifier is not text itself, and
 * concatenating it with a String inserts its digits.
 */
package com.weltelio.server.ctssilver;

public final class R$string {
    /**
     * CLEAN_APP_CHANNEL comes first because uppercase letters sort before lowercase ones.
     */
    public static final int CLEAN_APP_CHANNEL = 2114846720;
    public static final int account_type = 2114846721;
    /**
     * app_name at 2114846722 and js_app_name at 2114846737 are two separate strings, and both
     * differ from R$id.app_name, which names a view.
     */
    public static final int app_name = 2114846722;
    public static final int application_id = 2114846723;
    /**
     * js_action_clean, js_action_grant, js_action_kill_virus and js_action_use take 2114846724 to
     * 2114846727 and match R$id's action_clean, action_grant and action_use by name but not by
     * value.
     */
    public static final int js_action_clean = 2114846724;
    public static final int js_action_grant = 2114846725;
    public static final int js_action_kill_virus = 2114846726;
    public static final int js_action_use = 2114846727;
    public static final int js_ad_garbage = 2114846728;
    public static final int js_ad_setting_line_1 = 2114846729;
    public static final int js_ad_setting_line_2 = 2114846730;
    public static final int js_advertising_for = 2114846731;
    /**
     * js_agree at 2114846732 and js_disagree at 2114846757 are far apart because the sort goes by
     * the first letter after the prefix.
     */
    public static final int js_agree = 2114846732;
    public static final int js_all_size = 2114846733;
    public static final int js_allow_app_stat_perm = 2114846734;
    public static final int js_and = 2114846735;
    public static final int js_anti_virus = 2114846736;
    public static final int js_app_name = 2114846737;
    public static final int js_ash_clean = 2114846738;
    public static final int js_ash_drain = 2114846739;
    public static final int js_battery_optimization = 2114846740;
    public static final int js_battery_remaining = 2114846741;
    public static final int js_cache_garbage = 2114846742;
    /**
     * js_cancel and js_confirm at 2114846743 and 2114846748 are string values, unrelated by number
     * to R$id's btn_cancel, btn_confirm, tv_cancel and tv_confirm.
     */
    public static final int js_cancel = 2114846743;
    public static final int js_choose_item = 2114846744;
    public static final int js_choose_size = 2114846745;
    public static final int js_clean_up_immediately = 2114846746;
    public static final int js_complete_deep_clean_toast = 2114846747;
    public static final int js_confirm = 2114846748;
    public static final int js_confirm_close_charging_lock_content = 2114846749;
    public static final int js_confirm_close_charging_lock_title = 2114846750;
    /**
     * js_continuee keeps its doubled e, and the field can be reached only under that exact
     * spelling.
     */
    public static final int js_continuee = 2114846751;
    public static final int js_delay_delete = 2114846752;
    public static final int js_delete = 2114846753;
    public static final int js_delete_confirm_title = 2114846754;
    public static final int js_delete_content = 2114846755;
    public static final int js_dialog_unauth_title = 2114846756;
    public static final int js_disagree = 2114846757;
    /**
     * js_duplicate_file_count and other _count strings such as js_file_audio_count and
     * js_video_file_count each have their own value; any placeholders in the text are set in the
     * string resource, not by this class.
     */
    public static final int js_duplicate_file_count = 2114846758;
    public static final int js_duplicate_files = 2114846759;
    public static final int js_dy_clean = 2114846760;
    public static final int js_exit_dialog_desc = 2114846761;
    public static final int js_feed_back = 2114846762;
    public static final int js_feed_back_contacts_hint = 2114846763;
    public static final int js_feed_back_hint = 2114846764;
    public static final int js_feed_back_submit = 2114846765;
    /**
     * js_feedback_contact_invalid and js_feedback_content_invalid are separate messages at
     * 2114846766 and 2114846767, adjacent because contact sorts just before content.
     */
    public static final int js_feedback_contact_invalid = 2114846766;
    public static final int js_feedback_content_invalid = 2114846767;
    public static final int js_feedback_result_success = 2114846768;
    public static final int js_file_all_count = 2114846769;
    public static final int js_file_audio = 2114846770;
    public static final int js_file_audio_count = 2114846771;
    public static final int js_file_big = 2114846772;
    public static final int js_file_count = 2114846773;
    public static final int js_file_document = 2114846774;
    public static final int js_file_document_count = 2114846775;
    public static final int js_file_had_choose = 2114846776;
    public static final int js_file_image_count = 2114846777;
    public static final int js_find_app_and_open = 2114846778;
    public static final int js_flow_monitor = 2114846779;
    public static final int js_flow_scanning = 2114846780;
    public static final int js_fun_ash_start_drain = 2114846781;
    public static final int js_fun_ash_tt = 2114846782;
    public static final int js_fun_ash_ysq = 2114846783;
    public static final int js_garbage_clean = 2114846784;
    public static final int js_images = 2114846785;
    public static final int js_improve_safety = 2114846786;
    public static final int js_improve_safety_desc = 2114846787;
    public static final int js_improve_speed = 2114846788;
    public static final int js_improve_speed_desc = 2114846789;
    public static final int js_install_package = 2114846790;
    public static final int js_ks_clean = 2114846791;
    public static final int js_lash_clean = 2114846792;
    public static final int js_loc_perm_ext = 2114846793;
    public static final int js_memory_cache = 2114846794;
    public static final int js_memory_usage = 2114846795;
    public static final int js_month_used_flow = 2114846796;
    public static final int js_network_disconnect_error = 2114846797;
    public static final int js_news_page_title = 2114846798;
    public static final int js_no_selected_garbage_hint = 2114846799;
    public static final int js_not_found = 2114846800;
    public static final int js_notification_phone_speedup = 2114846801;
    public static final int js_one_click_delete = 2114846802;
    public static final int js_one_click_optimization = 2114846803;
    public static final int js_open_stat_perm_title = 2114846804;
    public static final int js_optimize_battery_config = 2114846805;
    public static final int js_optimize_battery_success = 2114846806;
    public static final int js_optimizing = 2114846807;
    public static final int js_other_advertising_rubbish = 2114846808;
    public static final int js_other_garbage = 2114846809;
    /**
     * The js_permission_ entries run from 2114846810 to 2114846817; the location, phone and
     * storage _desc names match the R$id entries at 2114519273 to 2114519275 by suffix, but one
     * set names texts and the other names views.
     */
    public static final int js_permission_charging_protection = 2114846810;
    public static final int js_permission_denied = 2114846811;
    public static final int js_permission_desc = 2114846812;
    public static final int js_permission_granted = 2114846813;
    public static final int js_permission_location_desc = 2114846814;
    public static final int js_permission_phone_desc = 2114846815;
    public static final int js_permission_settings = 2114846816;
    public static final int js_permission_storage_desc = 2114846817;
    public static final int js_phone_ash = 2114846818;
    public static final int js_phone_stat_perm = 2114846819;
    public static final int js_please_retry_with_sd = 2114846820;
    public static final int js_privacy_policy_desc = 2114846821;
    public static final int js_programme_ad_setting = 2114846822;
    public static final int js_request_loc_perm_title = 2114846823;
    public static final int js_request_perm_title = 2114846824;
    public static final int js_risk = 2114846825;
    public static final int js_risky = 2114846826;
    public static final int js_sd_perm = 2114846827;
    public static final int js_sd_perm_ext = 2114846828;
    public static final int js_select_all = 2114846829;
    /**
     * js_setting_switch_off, _on and _text take 2114846830 to 2114846832, with off before on as in
     * R$drawable's js_btn_off and js_btn_on.
     */
    public static final int js_setting_switch_off = 2114846830;
    public static final int js_setting_switch_on = 2114846831;
    public static final int js_setting_switch_text = 2114846832;
    public static final int js_short_video_clean = 2114846833;
    /**
     * The js_span_ entries app_cover, float_perm, perm and threaten take 2114846834 to 2114846837,
     * with float_perm before perm because f comes before p.
     */
    public static final int js_span_app_cover = 2114846834;
    public static final int js_span_float_perm = 2114846835;
    public static final int js_span_perm = 2114846836;
    public static final int js_span_threaten = 2114846837;
    public static final int js_splash_content = 2114846838;
    public static final int js_stop = 2114846839;
    public static final int js_storage_perm_desc = 2114846840;
    public static final int js_suffix_read = 2114846841;
    public static final int js_sure_to_stop_title = 2114846842;
    public static final int js_system_cache = 2114846843;
    public static final int js_system_garbage = 2114846844;
    public static final int js_to_grant = 2114846845;
    public static final int js_to_settings = 2114846846;
    public static final int js_un_found = 2114846847;
    public static final int js_unload_residue = 2114846848;
    public static final int js_use_perm_content = 2114846849;
    public static final int js_video_file = 2114846850;
    public static final int js_video_file_count = 2114846851;
    public static final int js_virus_check_kill = 2114846852;
    public static final int js_virus_dialog_desc = 2114846853;
    public static final int js_wechat_clean_notice = 2114846854;
    public static final int js_wechat_clean_text = 2114846855;
    public static final int js_wechat_clean_title = 2114846856;
    public static final int js_welcome_ues_tips = 2114846857;
    public static final int js_welcome_use = 2114846858;
    /**
     * The sq_ strings start at 2114846859 with sq_app_permission, after every js_ string, because
     * s sorts after j.
     */
    public static final int sq_app_permission = 2114846859;
    public static final int sq_check_phone = 2114846860;
    public static final int sq_had_dupliate_prompt = 2114846861;
    public static final int sq_i_know = 2114846862;
    public static final int sq_personal_phone_info = 2114846863;
    public static final int sq_policy_desc_main = 2114846864;
    /**
     * The two _page_url entries are read with getString like any other string, so changing the
     * text they resolve to leaves these values unchanged.
     */
    public static final int sq_privacy_policy_page_url = 2114846865;
    public static final int sq_terms_of_service_page_url = 2114846866;
    public static final int sq_third_party_service = 2114846867;
    /**
     * sync_content_authority sorts last because y follows q; R$bool.sync_content_enable shares its
     * stem but is a different resource type with a different value.
     */
    public static final int sync_content_authority = 2114846868;
}
