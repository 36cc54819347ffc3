/*
 * Declares a flat table of named int constants, each public, static and final, with no methods, no
 * instances and no mutable state. Other code reads the values by field name. Because every field
 * is initialised with an int literal, each one is a compile-time constant. A using class therefore
 * copies the value into its own bytecode when it is compiled, rather than reading this class at
 * run time.
 */
package com.simplemobiletools.smsmessenger;

/**
 * Final, so it cannot be subclassed. It only holds static fields, so callers never need an
 * instance. In Java source the class must be named R$id, written with the dollar sign, because the
 * dotted form R.id would name a nested class id inside a class R. Since the fields are
 * compile-time constants, editing a value here leaves any already-compiled user holding the old
 * number until that user is recompiled. The fields also qualify as switch case labels, where one
 * switch may not list two labels of equal value.
 */
public final class R$id {
    /**
     * Values rise down the listing, from 2131361793 here to 2131364402 in the last field, a span
     * of 2609. All of them sit well below Integer.MAX_VALUE (2147483647), so none overflows an
     * int. The sequence has gaps: BOTTOM_START is 2131361794 and the next field, NO_DEBUG, is
     * 2131361805, eleven higher. Code must not assume that neighbouring fields hold consecutive
     * values.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361805;
    public static final int SHOW_ALL = 2131361807;
    public static final int SHOW_PATH = 2131361808;
    public static final int SHOW_PROGRESS = 2131361809;
    public static final int TOP_END = 2131361812;
    public static final int TOP_START = 2131361813;
    /**
     * The about group pairs a stem with _holder and _icon forms, for example about_email,
     * about_email_holder and about_email_icon at 2131361822, 2131361823 and 2131361824. Each is an
     * independent constant, so renaming or dropping one name leaves the others' values as they
     * are.
     */
    public static final int about = 2131361815;
    public static final int about_contributors = 2131361816;
    public static final int about_contributors_holder = 2131361817;
    public static final int about_contributors_icon = 2131361818;
    public static final int about_donate = 2131361819;
    public static final int about_donate_holder = 2131361820;
    public static final int about_donate_icon = 2131361821;
    public static final int about_email = 2131361822;
    public static final int about_email_holder = 2131361823;
    public static final int about_email_icon = 2131361824;
    public static final int about_facebook = 2131361825;
    public static final int about_facebook_holder = 2131361826;
    public static final int about_facebook_icon = 2131361827;
    public static final int about_faq = 2131361828;
    public static final int about_faq_holder = 2131361829;
    public static final int about_faq_icon = 2131361830;
    public static final int about_help_us = 2131361831;
    public static final int about_help_us_holder = 2131361832;
    public static final int about_holder = 2131361833;
    public static final int about_invite = 2131361834;
    public static final int about_invite_holder = 2131361835;
    public static final int about_invite_icon = 2131361836;
    public static final int about_licenses = 2131361837;
    public static final int about_licenses_holder = 2131361838;
    public static final int about_licenses_icon = 2131361839;
    public static final int about_more_apps = 2131361840;
    public static final int about_more_apps_holder = 2131361841;
    public static final int about_more_apps_icon = 2131361842;
    public static final int about_other = 2131361843;
    public static final int about_other_holder = 2131361844;
    public static final int about_privacy_policy = 2131361845;
    public static final int about_privacy_policy_holder = 2131361846;
    public static final int about_privacy_policy_icon = 2131361847;
    public static final int about_rate_us = 2131361848;
    public static final int about_rate_us_holder = 2131361849;
    public static final int about_rate_us_icon = 2131361850;
    public static final int about_reddit = 2131361851;
    public static final int about_reddit_holder = 2131361852;
    public static final int about_reddit_icon = 2131361853;
    public static final int about_scrollview = 2131361854;
    public static final int about_social = 2131361855;
    public static final int about_social_holder = 2131361856;
    public static final int about_support = 2131361857;
    public static final int about_support_holder = 2131361858;
    public static final int about_version = 2131361859;
    public static final int about_version_holder = 2131361860;
    public static final int about_version_icon = 2131361861;
    public static final int about_website = 2131361862;
    public static final int about_website_holder = 2131361863;
    public static final int about_website_icon = 2131361864;
    public static final int accelerate = 2131361867;
    public static final int accessibility_action_clickable_span = 2131361868;
    /**
     * There are 32 fields here, with suffixes 0 to 31, listed in text order rather than numeric
     * order. So _1 (2131361870) is followed by _10 (2131361871), and _2 (2131361881) comes after
     * _19 (2131361880). An index cannot be turned into a field value by adding it to
     * accessibility_custom_action_0. For example, 2131361869 + 2 gives 2131361871, which is _10,
     * not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361869;
    public static final int accessibility_custom_action_1 = 2131361870;
    public static final int accessibility_custom_action_10 = 2131361871;
    public static final int accessibility_custom_action_11 = 2131361872;
    public static final int accessibility_custom_action_12 = 2131361873;
    public static final int accessibility_custom_action_13 = 2131361874;
    public static final int accessibility_custom_action_14 = 2131361875;
    public static final int accessibility_custom_action_15 = 2131361876;
    public static final int accessibility_custom_action_16 = 2131361877;
    public static final int accessibility_custom_action_17 = 2131361878;
    public static final int accessibility_custom_action_18 = 2131361879;
    public static final int accessibility_custom_action_19 = 2131361880;
    public static final int accessibility_custom_action_2 = 2131361881;
    public static final int accessibility_custom_action_20 = 2131361882;
    public static final int accessibility_custom_action_21 = 2131361883;
    public static final int accessibility_custom_action_22 = 2131361884;
    public static final int accessibility_custom_action_23 = 2131361885;
    public static final int accessibility_custom_action_24 = 2131361886;
    public static final int accessibility_custom_action_25 = 2131361887;
    public static final int accessibility_custom_action_26 = 2131361888;
    public static final int accessibility_custom_action_27 = 2131361889;
    public static final int accessibility_custom_action_28 = 2131361890;
    public static final int accessibility_custom_action_29 = 2131361891;
    public static final int accessibility_custom_action_3 = 2131361892;
    public static final int accessibility_custom_action_30 = 2131361893;
    public static final int accessibility_custom_action_31 = 2131361894;
    public static final int accessibility_custom_action_4 = 2131361895;
    public static final int accessibility_custom_action_5 = 2131361896;
    public static final int accessibility_custom_action_6 = 2131361897;
    public static final int accessibility_custom_action_7 = 2131361898;
    public static final int accessibility_custom_action_8 = 2131361899;
    public static final int accessibility_custom_action_9 = 2131361900;
    public static final int action0 = 2131361901;
    public static final int actionDown = 2131361902;
    public static final int actionDownUp = 2131361903;
    public static final int actionUp = 2131361904;
    public static final int action_bar = 2131361905;
    public static final int action_bar_activity_content = 2131361906;
    public static final int action_bar_container = 2131361907;
    public static final int action_bar_root = 2131361908;
    public static final int action_bar_spinner = 2131361909;
    public static final int action_bar_subtitle = 2131361910;
    public static final int action_bar_title = 2131361911;
    public static final int action_container = 2131361912;
    public static final int action_context_bar = 2131361913;
    public static final int action_divider = 2131361914;
    public static final int action_image = 2131361915;
    public static final int action_menu_divider = 2131361916;
    public static final int action_menu_presenter = 2131361917;
    public static final int action_mode_bar = 2131361918;
    public static final int action_mode_bar_stub = 2131361919;
    public static final int action_mode_close_button = 2131361920;
    public static final int action_text = 2131361921;
    public static final int actionbar_title = 2131361922;
    public static final int actions = 2131361923;
    public static final int activity_chooser_view_content = 2131361924;
    public static final int add = 2131361930;
    public static final int add_blocked_number = 2131361931;
    public static final int add_blocked_number_edittext = 2131361932;
    public static final int add_blocked_number_hint = 2131361933;
    public static final int add_contact_or_number = 2131361934;
    public static final int add_number_to_contact = 2131361935;
    public static final int afterTrack = 2131361938;
    public static final int alertTitle = 2131361942;
    public static final int aligned = 2131361943;
    public static final int allStates = 2131361945;
    public static final int always = 2131361946;
    public static final int animateToEnd = 2131361948;
    public static final int animateToStart = 2131361949;
    public static final int antiClockwise = 2131361950;
    public static final int anticipate = 2131361951;
    public static final int apply_to_all = 2131361957;
    public static final int apply_to_all_holder = 2131361958;
    public static final int arc = 2131361959;
    public static final int asConfigured = 2131361960;
    public static final int async = 2131361962;
    public static final int attachment_image = 2131361963;
    public static final int attendee_circular_background = 2131361964;
    public static final int auto = 2131361967;
    public static final int autoComplete = 2131361968;
    public static final int autoCompleteToEnd = 2131361969;
    public static final int autoCompleteToStart = 2131361970;
    public static final int barrier = 2131361988;
    public static final int baseline = 2131361989;
    public static final int beforeTrack = 2131361990;
    public static final int beginning = 2131361992;
    public static final int bestChoice = 2131361993;
    public static final int biometric_lock_holder = 2131361994;
    public static final int block_number = 2131361995;
    public static final int blocking = 2131361996;
    public static final int bottom = 2131361998;
    public static final int bottom_sheet_background = 2131362002;
    public static final int bounce = 2131362004;
    public static final int breadcrumb_text = 2131362008;
    public static final int buttonPanel = 2131362016;
    public static final int button_background_holder = 2131362019;
    public static final int button_background_shape = 2131362020;
    public static final int cab_add_number_to_contact = 2131362023;
    public static final int cab_block_number = 2131362024;
    public static final int cab_copy_number = 2131362025;
    public static final int cab_copy_to_clipboard = 2131362026;
    public static final int cab_delete = 2131362027;
    public static final int cab_dial_number = 2131362028;
    public static final int cab_forward_message = 2131362029;
    public static final int cab_item = 2131362030;
    public static final int cab_mark_as_read = 2131362031;
    public static final int cab_mark_as_unread = 2131362032;
    public static final int cab_pin_conversation = 2131362033;
    public static final int cab_remove = 2131362034;
    public static final int cab_save_as = 2131362035;
    public static final int cab_select_all = 2131362036;
    public static final int cab_select_text = 2131362037;
    public static final int cab_share = 2131362038;
    public static final int cab_unpin_conversation = 2131362039;
    public static final int callMeasure = 2131362041;
    public static final int call_confirm_phone = 2131362042;
    public static final int cancel_action = 2131362044;
    public static final int cancel_button = 2131362045;
    public static final int carryVelocity = 2131362048;
    public static final int center = 2131362052;
    public static final int chain = 2131362057;
    /**
     * The radio fields below are ordered by the spelled-out word, not by its meaning. So
     * _radio_eight has the lowest value (2131362062) and _radio_two the highest (2131362070).
     * Mapping a position to a field has to go by name, not by adding an offset.
     */
    public static final int change_date_time_dialog_24_hour = 2131362060;
    public static final int change_date_time_dialog_holder = 2131362061;
    public static final int change_date_time_dialog_radio_eight = 2131362062;
    public static final int change_date_time_dialog_radio_five = 2131362063;
    public static final int change_date_time_dialog_radio_four = 2131362064;
    public static final int change_date_time_dialog_radio_group = 2131362065;
    public static final int change_date_time_dialog_radio_one = 2131362066;
    public static final int change_date_time_dialog_radio_seven = 2131362067;
    public static final int change_date_time_dialog_radio_six = 2131362068;
    public static final int change_date_time_dialog_radio_three = 2131362069;
    public static final int change_date_time_dialog_radio_two = 2131362070;
    public static final int change_date_time_dialog_scrollview = 2131362071;
    public static final int checkbox = 2131362075;
    public static final int checked = 2131362076;
    public static final int chip = 2131362077;
    /**
     * chip1, chip2 and chip3 currently hold the consecutive values 2131362078, 2131362079 and
     * 2131362080. That adjacency is only a property of these literals; nothing in the class keeps
     * it.
     */
    public static final int chip1 = 2131362078;
    public static final int chip2 = 2131362079;
    public static final int chip3 = 2131362080;
    public static final int chip_group = 2131362081;
    public static final int chronometer = 2131362082;
    public static final int circle_center = 2131362083;
    public static final int clear_text = 2131362085;
    public static final int clockwise = 2131362088;
    public static final int closest = 2131362090;
    public static final int collapseActionView = 2131362091;
    public static final int color_picker_arrow = 2131362092;
    public static final int color_picker_bottom_holder = 2131362093;
    public static final int color_picker_cursor = 2131362094;
    public static final int color_picker_hex_arrow = 2131362095;
    public static final int color_picker_hex_codes_holder = 2131362096;
    public static final int color_picker_holder = 2131362097;
    public static final int color_picker_hue = 2131362098;
    public static final int color_picker_hue_cursor = 2131362099;
    public static final int color_picker_new_color = 2131362100;
    public static final int color_picker_new_hex = 2131362101;
    public static final int color_picker_new_hex_label = 2131362102;
    public static final int color_picker_old_color = 2131362103;
    public static final int color_picker_old_hex = 2131362104;
    public static final int color_picker_scrollview = 2131362105;
    public static final int color_picker_square = 2131362106;
    public static final int color_picker_top_holder = 2131362107;
    public static final int confirm_button = 2131362113;
    public static final int confirm_inserted_number = 2131362114;
    public static final int confirm_manage_contacts = 2131362115;
    public static final int conflict_dialog_apply_to_all = 2131362117;
    public static final int conflict_dialog_holder = 2131362118;
    public static final int conflict_dialog_radio_group = 2131362119;
    public static final int conflict_dialog_radio_keep_both = 2131362120;
    public static final int conflict_dialog_radio_merge = 2131362121;
    public static final int conflict_dialog_radio_overwrite = 2131362122;
    public static final int conflict_dialog_radio_skip = 2131362123;
    public static final int conflict_dialog_title = 2131362124;
    public static final int constraint = 2131362125;
    public static final int contacts_letter_fastscroller = 2131362126;
    public static final int contacts_letter_fastscroller_thumb = 2131362127;
    public static final int contacts_list = 2131362128;
    public static final int container = 2131362129;
    public static final int content = 2131362131;
    public static final int contentPanel = 2131362132;
    public static final int contiguous = 2131362137;
    public static final int continuousVelocity = 2131362138;
    /**
     * Each contributors language entry comes as a stem with _icon and _label forms, for example
     * contributors_arabic, contributors_arabic_icon and contributors_arabic_label at 2131362139 to
     * 2131362141. A few entries, such as contributors_development, add a _holder form, so the
     * groups are not all the same size.
     */
    public static final int contributors_arabic = 2131362139;
    public static final int contributors_arabic_icon = 2131362140;
    public static final int contributors_arabic_label = 2131362141;
    public static final int contributors_azerbaijani = 2131362142;
    public static final int contributors_azerbaijani_icon = 2131362143;
    public static final int contributors_azerbaijani_label = 2131362144;
    public static final int contributors_basque = 2131362145;
    public static final int contributors_basque_icon = 2131362146;
    public static final int contributors_basque_label = 2131362147;
    public static final int contributors_bengali = 2131362148;
    public static final int contributors_bengali_icon = 2131362149;
    public static final int contributors_bengali_label = 2131362150;
    public static final int contributors_catalan = 2131362151;
    public static final int contributors_catalan_icon = 2131362152;
    public static final int contributors_catalan_label = 2131362153;
    public static final int contributors_chinese_cn = 2131362154;
    public static final int contributors_chinese_cn_icon = 2131362155;
    public static final int contributors_chinese_cn_label = 2131362156;
    public static final int contributors_chinese_hk = 2131362157;
    public static final int contributors_chinese_hk_icon = 2131362158;
    public static final int contributors_chinese_hk_label = 2131362159;
    public static final int contributors_chinese_tw = 2131362160;
    public static final int contributors_chinese_tw_icon = 2131362161;
    public static final int contributors_chinese_tw_label = 2131362162;
    public static final int contributors_croatian = 2131362163;
    public static final int contributors_croatian_icon = 2131362164;
    public static final int contributors_croatian_label = 2131362165;
    public static final int contributors_czech = 2131362166;
    public static final int contributors_czech_icon = 2131362167;
    public static final int contributors_czech_label = 2131362168;
    public static final int contributors_danish = 2131362169;
    public static final int contributors_danish_icon = 2131362170;
    public static final int contributors_danish_label = 2131362171;
    public static final int contributors_development = 2131362172;
    public static final int contributors_development_holder = 2131362173;
    public static final int contributors_development_icon = 2131362174;
    public static final int contributors_development_label = 2131362175;
    public static final int contributors_dutch = 2131362176;
    public static final int contributors_dutch_icon = 2131362177;
    public static final int contributors_dutch_label = 2131362178;
    public static final int contributors_finnish = 2131362179;
    public static final int contributors_finnish_icon = 2131362180;
    public static final int contributors_finnish_label = 2131362181;
    public static final int contributors_footer_icon = 2131362182;
    public static final int contributors_french = 2131362183;
    public static final int contributors_french_icon = 2131362184;
    public static final int contributors_french_label = 2131362185;
    public static final int contributors_galician = 2131362186;
    public static final int contributors_galician_icon = 2131362187;
    public static final int contributors_galician_label = 2131362188;
    public static final int contributors_german = 2131362189;
    public static final int contributors_german_icon = 2131362190;
    public static final int contributors_german_label = 2131362191;
    public static final int contributors_greek = 2131362192;
    public static final int contributors_greek_icon = 2131362193;
    public static final int contributors_greek_label = 2131362194;
    public static final int contributors_hebrew = 2131362195;
    public static final int contributors_hebrew_icon = 2131362196;
    public static final int contributors_hebrew_label = 2131362197;
    public static final int contributors_hindi = 2131362198;
    public static final int contributors_hindi_icon = 2131362199;
    public static final int contributors_hindi_label = 2131362200;
    public static final int contributors_holder = 2131362201;
    public static final int contributors_hungarian = 2131362202;
    public static final int contributors_hungarian_icon = 2131362203;
    public static final int contributors_hungarian_label = 2131362204;
    public static final int contributors_indonesian = 2131362205;
    public static final int contributors_indonesian_icon = 2131362206;
    public static final int contributors_indonesian_label = 2131362207;
    public static final int contributors_italian = 2131362208;
    public static final int contributors_italian_icon = 2131362209;
    public static final int contributors_italian_label = 2131362210;
    public static final int contributors_japanese = 2131362211;
    public static final int contributors_japanese_icon = 2131362212;
    public static final int contributors_japanese_label = 2131362213;
    public static final int contributors_korean = 2131362214;
    public static final int contributors_korean_icon = 2131362215;
    public static final int contributors_korean_label = 2131362216;
    public static final int contributors_label = 2131362217;
    public static final int contributors_lithuanian = 2131362218;
    public static final int contributors_lithuanian_icon = 2131362219;
    public static final int contributors_lithuanian_label = 2131362220;
    public static final int contributors_nepali = 2131362221;
    public static final int contributors_nepali_icon = 2131362222;
    public static final int contributors_nepali_label = 2131362223;
    public static final int contributors_norwegian = 2131362224;
    public static final int contributors_norwegian_icon = 2131362225;
    public static final int contributors_norwegian_label = 2131362226;
    public static final int contributors_persian = 2131362227;
    public static final int contributors_persian_icon = 2131362228;
    public static final int contributors_persian_label = 2131362229;
    public static final int contributors_polish = 2131362230;
    public static final int contributors_polish_icon = 2131362231;
    public static final int contributors_polish_label = 2131362232;
    public static final int contributors_portuguese = 2131362233;
    public static final int contributors_portuguese_icon = 2131362234;
    public static final int contributors_portuguese_label = 2131362235;
    public static final int contributors_romanian = 2131362236;
    public static final int contributors_romanian_icon = 2131362237;
    public static final int contributors_romanian_label = 2131362238;
    public static final int contributors_russian = 2131362239;
    public static final int contributors_russian_icon = 2131362240;
    public static final int contributors_russian_label = 2131362241;
    public static final int contributors_scrollview = 2131362242;
    public static final int contributors_slovak = 2131362243;
    public static final int contributors_slovak_icon = 2131362244;
    public static final int contributors_slovak_label = 2131362245;
    public static final int contributors_slovenian = 2131362246;
    public static final int contributors_slovenian_icon = 2131362247;
    public static final int contributors_slovenian_label = 2131362248;
    public static final int contributors_spanish = 2131362249;
    public static final int contributors_spanish_icon = 2131362250;
    public static final int contributors_spanish_label = 2131362251;
    public static final int contributors_swedish = 2131362252;
    public static final int contributors_swedish_icon = 2131362253;
    public static final int contributors_swedish_label = 2131362254;
    public static final int contributors_tamil = 2131362255;
    public static final int contributors_tamil_icon = 2131362256;
    public static final int contributors_tamil_label = 2131362257;
    public static final int contributors_translation_holder = 2131362258;
    public static final int contributors_translation_label = 2131362259;
    public static final int contributors_turkish = 2131362260;
    public static final int contributors_turkish_icon = 2131362261;
    public static final int contributors_turkish_label = 2131362262;
    public static final int contributors_ukrainian = 2131362263;
    public static final int contributors_ukrainian_icon = 2131362264;
    public static final int contributors_ukrainian_label = 2131362265;
    public static final int contributors_welsh = 2131362266;
    public static final int contributors_welsh_icon = 2131362267;
    public static final int contributors_welsh_label = 2131362268;
    public static final int conversation_address = 2131362271;
    public static final int conversation_body_short = 2131362272;
    public static final int conversation_date = 2131362273;
    public static final int conversation_frame = 2131362274;
    public static final int conversation_holder = 2131362275;
    public static final int conversation_image = 2131362276;
    public static final int conversations_fab = 2131362277;
    public static final int conversations_fastscroller = 2131362278;
    public static final int conversations_list = 2131362279;
    public static final int coordinator = 2131362280;
    public static final int cos = 2131362281;
    public static final int counterclockwise = 2131362282;
    public static final int currentState = 2131362285;
    public static final int custom = 2131362286;
    public static final int customPanel = 2131362287;
    public static final int customization_accent_color = 2131362288;
    public static final int customization_accent_color_holder = 2131362289;
    public static final int customization_accent_color_label = 2131362290;
    public static final int customization_app_icon_color = 2131362291;
    public static final int customization_app_icon_color_holder = 2131362292;
    public static final int customization_app_icon_color_label = 2131362293;
    public static final int customization_background_color = 2131362294;
    public static final int customization_background_color_holder = 2131362295;
    public static final int customization_background_color_label = 2131362296;
    public static final int customization_holder = 2131362297;
    public static final int customization_navigation_bar_color = 2131362298;
    public static final int customization_navigation_bar_color_holder = 2131362299;
    public static final int customization_navigation_bar_color_label = 2131362300;
    public static final int customization_primary_color = 2131362301;
    public static final int customization_primary_color_holder = 2131362302;
    public static final int customization_primary_color_label = 2131362303;
    public static final int customization_scrollview = 2131362304;
    public static final int customization_text_color = 2131362305;
    public static final int customization_text_color_holder = 2131362306;
    public static final int customization_text_color_label = 2131362307;
    public static final int customization_theme = 2131362308;
    public static final int customization_theme_holder = 2131362309;
    public static final int customization_theme_label = 2131362310;
    public static final int cut = 2131362311;
    public static final int date_picker_actions = 2131362349;
    public static final int decelerate = 2131362351;
    public static final int decelerateAndComplete = 2131362352;
    public static final int decor_content_parent = 2131362353;
    public static final int default_activity_button = 2131362354;
    public static final int delete = 2131362355;
    public static final int deltaRelative = 2131362356;
    public static final int design_bottom_sheet = 2131362358;
    public static final int design_menu_item_action_area = 2131362359;
    public static final int design_menu_item_action_area_stub = 2131362360;
    public static final int design_menu_item_text = 2131362361;
    public static final int design_navigation_view = 2131362362;
    public static final int dial_number = 2131362363;
    public static final int dialog_button = 2131362364;
    public static final int dialog_custom_interval_holder = 2131362365;
    public static final int dialog_custom_interval_scrollview = 2131362366;
    public static final int dialog_custom_interval_value = 2131362367;
    public static final int dialog_holder = 2131362368;
    public static final int dialog_radio_button = 2131362369;
    public static final int dialog_radio_days = 2131362370;
    /**
     * The four unit radio fields (days 2131362370, hours 2131362373, minutes 2131362374, seconds
     * 2131362375) rise in alphabetical order, not in order of unit length. Other dialog_radio_
     * fields fall between days and hours.
     */
    public static final int dialog_radio_group = 2131362371;
    public static final int dialog_radio_holder = 2131362372;
    public static final int dialog_radio_hours = 2131362373;
    public static final int dialog_radio_minutes = 2131362374;
    public static final int dialog_radio_seconds = 2131362375;
    public static final int dialog_radio_view = 2131362376;
    public static final int dialog_scrollview = 2131362377;
    public static final int dialog_select_alarm_holder = 2131362378;
    public static final int dialog_select_alarm_scrollview = 2131362379;
    public static final int dialog_select_alarm_system_label = 2131362380;
    public static final int dialog_select_alarm_system_radio = 2131362381;
    public static final int dialog_select_alarm_your_label = 2131362382;
    public static final int dialog_select_alarm_your_radio = 2131362383;
    public static final int dialog_select_text_value = 2131362384;
    public static final int dialog_tab_layout = 2131362385;
    public static final int dialog_tab_pattern = 2131362386;
    public static final int dialog_tab_pin = 2131362387;
    public static final int dialog_tab_simple = 2131362388;
    public static final int dialog_tab_view_pager = 2131362389;
    public static final int dialog_title_textview = 2131362390;
    public static final int disableHome = 2131362394;
    public static final int disjoint = 2131362398;
    public static final int draft_indicator = 2131362400;
    public static final int dragAnticlockwise = 2131362401;
    public static final int dragClockwise = 2131362402;
    public static final int dragDown = 2131362403;
    public static final int dragEnd = 2131362404;
    public static final int dragLeft = 2131362405;
    public static final int dragRight = 2131362406;
    public static final int dragStart = 2131362407;
    public static final int dragUp = 2131362408;
    public static final int dropdown_menu = 2131362410;
    public static final int easeIn = 2131362414;
    public static final int easeInOut = 2131362415;
    public static final int easeOut = 2131362416;
    public static final int east = 2131362417;
    public static final int edit_query = 2131362418;
    public static final int elastic = 2131362421;
    public static final int empty_image_view = 2131362422;
    public static final int end = 2131362425;
    public static final int endToStart = 2131362426;
    public static final int end_padder = 2131362427;
    public static final int expand_activities_button = 2131362480;
    public static final int expanded_menu = 2131362481;
    public static final int export_blocked_numbers = 2131362482;
    public static final int export_blocked_numbers_filename = 2131362483;
    public static final int export_blocked_numbers_folder = 2131362484;
    public static final int export_blocked_numbers_folder_label = 2131362485;
    public static final int export_blocked_numbers_hint = 2131362486;
    public static final int export_blocked_numbers_holder = 2131362487;
    public static final int export_blocked_numbers_wrapper = 2131362488;
    public static final int export_messages = 2131362489;
    public static final int export_messages_filename = 2131362490;
    public static final int export_messages_filename_label = 2131362491;
    public static final int export_messages_folder = 2131362492;
    public static final int export_messages_folder_label = 2131362493;
    public static final int export_messages_holder = 2131362494;
    public static final int export_messages_scrollview = 2131362495;
    public static final int export_mms_checkbox = 2131362496;
    public static final int export_settings_filename = 2131362497;
    public static final int export_settings_hint = 2131362498;
    public static final int export_settings_holder = 2131362499;
    public static final int export_settings_path = 2131362500;
    public static final int export_settings_path_label = 2131362501;
    public static final int export_settings_wrapper = 2131362502;
    public static final int export_sms_checkbox = 2131362503;
    public static final int fade = 2131362504;
    public static final int faq_holder = 2131362505;
    public static final int faq_layout = 2131362506;
    public static final int faq_scrollview = 2131362507;
    public static final int faq_text = 2131362508;
    public static final int faq_title = 2131362509;
    public static final int fast_scroller_thumb = 2131362510;
    public static final int fast_scroller_thumb_icon = 2131362511;
    public static final int fast_scroller_thumb_text = 2131362512;
    public static final int fastscrollPopupTV = 2131362513;
    public static final int filepicker_breadcrumbs = 2131362514;
    public static final int filepicker_coordinator = 2131362515;
    public static final int filepicker_fab = 2131362516;
    public static final int filepicker_fab_show_favorites = 2131362517;
    public static final int filepicker_fab_show_hidden = 2131362518;
    public static final int filepicker_fabs_holder = 2131362519;
    public static final int filepicker_fastscroller = 2131362520;
    public static final int filepicker_favorite_label = 2131362521;
    public static final int filepicker_favorites_holder = 2131362522;
    public static final int filepicker_favorites_label = 2131362523;
    public static final int filepicker_favorites_list = 2131362524;
    public static final int filepicker_files_holder = 2131362525;
    public static final int filepicker_holder = 2131362526;
    public static final int filepicker_list = 2131362527;
    public static final int filepicker_placeholder = 2131362528;
    public static final int fill = 2131362529;
    public static final int filled = 2131362535;
    public static final int fingerprint_description = 2131362536;
    public static final int fingerprint_error = 2131362537;
    public static final int fingerprint_icon = 2131362538;
    public static final int fingerprint_image = 2131362539;
    public static final int fingerprint_label = 2131362540;
    public static final int fingerprint_lock_holder = 2131362541;
    public static final int fingerprint_lock_title = 2131362542;
    public static final int fingerprint_settings = 2131362543;
    public static final int fingerprint_subtitle = 2131362544;
    public static final int fixed = 2131362552;
    public static final int flip = 2131362558;
    public static final int floating = 2131362559;
    public static final int folder_name = 2131362562;
    public static final int folder_path = 2131362563;
    public static final int footer = 2131362564;
    public static final int forever = 2131362565;
    public static final int fragment_container_view_tag = 2131362567;
    public static final int frost = 2131362568;
    public static final int ghost_view = 2131362590;
    public static final int ghost_view_holder = 2131362591;
    public static final int glide_custom_view_target_tag = 2131362593;
    public static final int gone = 2131362594;
    public static final int group_divider = 2131362604;
    public static final int guideline = 2131362607;
    public static final int header_title = 2131362609;
    public static final int height_bias = 2131362610;
    public static final int hex_code = 2131362611;
    public static final int home = 2131362617;
    public static final int homeAsUp = 2131362618;
    public static final int honorRequest = 2131362619;
    public static final int horizontal = 2131362620;
    public static final int horizontal_only = 2131362621;
    public static final int icon = 2131362627;
    public static final int icon_group = 2131362628;
    public static final int ifRoom = 2131362630;
    public static final int ignore = 2131362631;
    public static final int ignoreRequest = 2131362632;
    public static final int image = 2131362633;
    public static final int immediateStop = 2131362642;
    public static final int import_blocked_numbers = 2131362643;
    public static final int import_messages = 2131362644;
    public static final int import_messages_holder = 2131362645;
    public static final int import_messages_scrollview = 2131362646;
    public static final int import_mms_checkbox = 2131362647;
    public static final int import_sms_checkbox = 2131362648;
    public static final int included = 2131362649;
    public static final int info = 2131362650;
    public static final int invisible = 2131362653;
    public static final int inward = 2131362654;
    public static final int italic = 2131362655;
    public static final int item_contact_frame = 2131362660;
    public static final int item_contact_holder = 2131362661;
    public static final int item_contact_image = 2131362662;
    public static final int item_contact_name = 2131362663;
    public static final int item_contact_number = 2131362664;
    public static final int item_select_alarm_sound = 2131362665;
    public static final int item_touch_helper_previous_elevation = 2131362666;
    public static final int jumpToEnd = 2131362697;
    public static final int jumpToStart = 2131362698;
    /**
     * The largest gap in the listing falls here. jumpToStart is 2131362698 and labeled is
     * 2131363671, a jump of 973, so the value of one field tells nothing about the next.
     */
    public static final int labeled = 2131363671;
    public static final int layout = 2131363672;
    public static final int left = 2131363678;
    public static final int leftToRight = 2131363679;
    public static final int license_layout = 2131363682;
    public static final int license_scrollview = 2131363683;
    public static final int license_text = 2131363684;
    public static final int license_title = 2131363685;
    public static final int licenses_holder = 2131363686;
    public static final int line1 = 2131363689;
    public static final int line3 = 2131363690;
    public static final int line_color_picker_holder = 2131363691;
    public static final int line_color_picker_icon = 2131363692;
    public static final int linear = 2131363693;
    public static final int listMode = 2131363694;
    public static final int list_item = 2131363695;
    public static final int list_item_details = 2131363696;
    public static final int list_item_holder = 2131363697;
    public static final int list_item_icon = 2131363698;
    public static final int list_item_name = 2131363699;
    public static final int list_item_text_holder = 2131363700;
    public static final int main_coordinator = 2131363720;
    public static final int main_holder = 2131363721;
    public static final int manage_blocked_number_holder = 2131363722;
    public static final int manage_blocked_number_title = 2131363723;
    public static final int manage_blocked_numbers_list = 2131363724;
    public static final int manage_blocked_numbers_placeholder = 2131363725;
    public static final int manage_blocked_numbers_placeholder_2 = 2131363726;
    public static final int manage_blocked_numbers_wrapper = 2131363727;
    public static final int manage_people = 2131363728;
    public static final int mark_as_unread = 2131363729;
    public static final int masked = 2131363730;
    public static final int match_constraint = 2131363731;
    public static final int match_parent = 2131363732;
    public static final int material_clock_display = 2131363733;
    public static final int material_clock_face = 2131363734;
    public static final int material_clock_hand = 2131363735;
    public static final int material_clock_period_am_button = 2131363736;
    public static final int material_clock_period_pm_button = 2131363737;
    public static final int material_clock_period_toggle = 2131363738;
    public static final int material_hour_text_input = 2131363739;
    public static final int material_hour_tv = 2131363740;
    public static final int material_label = 2131363741;
    public static final int material_minute_text_input = 2131363742;
    public static final int material_minute_tv = 2131363743;
    public static final int material_textinput_timepicker = 2131363744;
    public static final int material_timepicker_cancel_button = 2131363745;
    public static final int material_timepicker_container = 2131363746;
    public static final int material_timepicker_edit_text = 2131363747;
    public static final int material_timepicker_mode_button = 2131363748;
    public static final int material_timepicker_ok_button = 2131363749;
    public static final int material_timepicker_view = 2131363750;
    public static final int material_value_index = 2131363751;
    public static final int media_actions = 2131363753;
    public static final int message = 2131363758;
    public static final int message_divider = 2131363759;
    public static final int message_divider_one = 2131363760;
    public static final int message_divider_two = 2131363761;
    public static final int middle = 2131363763;
    public static final int mini = 2131363765;
    public static final int month_grid = 2131363768;
    public static final int month_navigation_bar = 2131363769;
    public static final int month_navigation_fragment_toggle = 2131363770;
    public static final int month_navigation_next = 2131363771;
    public static final int month_navigation_previous = 2131363772;
    public static final int month_title = 2131363773;
    public static final int motion_base = 2131363774;
    public static final int mtrl_anchor_parent = 2131363790;
    public static final int mtrl_calendar_day_selector_frame = 2131363791;
    public static final int mtrl_calendar_days_of_week = 2131363792;
    public static final int mtrl_calendar_frame = 2131363793;
    public static final int mtrl_calendar_main_pane = 2131363794;
    public static final int mtrl_calendar_months = 2131363795;
    public static final int mtrl_calendar_selection_frame = 2131363796;
    public static final int mtrl_calendar_text_input_frame = 2131363797;
    public static final int mtrl_calendar_year_selector_frame = 2131363798;
    public static final int mtrl_card_checked_layer_id = 2131363799;
    public static final int mtrl_child_content_container = 2131363800;
    public static final int mtrl_internal_children_alpha_tag = 2131363801;
    public static final int mtrl_motion_snapshot_view = 2131363802;
    public static final int mtrl_picker_fullscreen = 2131363803;
    public static final int mtrl_picker_header = 2131363804;
    public static final int mtrl_picker_header_selection_text = 2131363805;
    public static final int mtrl_picker_header_title_and_selection = 2131363806;
    public static final int mtrl_picker_header_toggle = 2131363807;
    public static final int mtrl_picker_text_input_date = 2131363808;
    public static final int mtrl_picker_text_input_range_end = 2131363809;
    public static final int mtrl_picker_text_input_range_start = 2131363810;
    public static final int mtrl_picker_title_text = 2131363811;
    public static final int mtrl_view_tag_bottom_padding = 2131363812;
    public static final int multiply = 2131363813;
    public static final int navigation_bar_item_icon_view = 2131363822;
    public static final int navigation_bar_item_labels_group = 2131363823;
    public static final int navigation_bar_item_large_label_view = 2131363824;
    public static final int navigation_bar_item_small_label_view = 2131363825;
    public static final int navigation_header_container = 2131363826;
    public static final int never = 2131363828;
    public static final int neverCompleteToEnd = 2131363829;
    public static final int neverCompleteToStart = 2131363830;
    public static final int new_apps_dialer = 2131363831;
    public static final int new_apps_sms_messenger = 2131363832;
    public static final int new_apps_text = 2131363833;
    public static final int new_apps_voice_recorder = 2131363834;
    public static final int new_conversation_address = 2131363835;
    public static final int new_conversation_confirm = 2131363836;
    public static final int new_conversation_holder = 2131363837;
    public static final int noState = 2131363841;
    public static final int no_contacts_placeholder = 2131363842;
    public static final int no_contacts_placeholder_2 = 2131363843;
    public static final int no_conversations_placeholder = 2131363844;
    public static final int no_conversations_placeholder_2 = 2131363845;
    public static final int none = 2131363847;
    public static final int normal = 2131363848;
    public static final int north = 2131363849;
    public static final int notification_background = 2131363850;
    public static final int notification_main_column = 2131363853;
    public static final int notification_main_column_container = 2131363854;
    public static final int off = 2131363856;
    public static final int on = 2131363857;
    public static final int open_biometric_dialog = 2131363862;
    public static final int outline = 2131363875;
    public static final int outward = 2131363877;
    public static final int overshoot = 2131363878;
    public static final int packed = 2131363879;
    public static final int parallax = 2131363881;
    public static final int parent = 2131363882;
    public static final int parentPanel = 2131363883;
    public static final int parentRelative = 2131363884;
    public static final int parent_matrix = 2131363885;
    public static final int password_toggle = 2131363886;
    public static final int path = 2131363887;
    public static final int pathRelative = 2131363888;
    public static final int pattern_lock_holder = 2131363889;
    public static final int pattern_lock_title = 2131363890;
    public static final int pattern_lock_view = 2131363891;
    public static final int percent = 2131363893;
    public static final int pin = 2131363896;
    /**
     * pin_0 to pin_9 currently run consecutively from 2131363897 to 2131363906. For example, pin_0
     * + 7 = 2131363904, which is pin_7's value. pin_c follows at 2131363907 and pin_indicator at
     * 2131363908. Any arithmetic that depends on this run depends on the literals themselves
     * staying in step.
     */
    public static final int pin_0 = 2131363897;
    public static final int pin_1 = 2131363898;
    public static final int pin_2 = 2131363899;
    public static final int pin_3 = 2131363900;
    public static final int pin_4 = 2131363901;
    public static final int pin_5 = 2131363902;
    public static final int pin_6 = 2131363903;
    public static final int pin_7 = 2131363904;
    public static final int pin_8 = 2131363905;
    public static final int pin_9 = 2131363906;
    public static final int pin_c = 2131363907;
    public static final int pin_indicator = 2131363908;
    public static final int pin_indicator_l = 2131363909;
    public static final int pin_lock_current_pin = 2131363910;
    public static final int pin_lock_holder = 2131363911;
    public static final int pin_lock_title = 2131363912;
    public static final int pin_ok = 2131363913;
    public static final int position = 2131363915;
    public static final int postLayout = 2131363916;
    public static final int primary_line_color_picker = 2131363922;
    public static final int progress_circular = 2131363926;
    public static final int progress_horizontal = 2131363927;
    public static final int properties_direct_children_count = 2131363928;
    public static final int properties_file_count = 2131363929;
    public static final int properties_holder = 2131363930;
    public static final int properties_last_modified = 2131363931;
    public static final int properties_md5 = 2131363932;
    public static final int properties_scrollview = 2131363933;
    public static final int properties_size = 2131363934;
    public static final int property_holder = 2131363935;
    public static final int property_label = 2131363936;
    public static final int property_value = 2131363937;
    public static final int purchase_thank_you = 2131363956;
    public static final int radio = 2131363957;
    /**
     * rate_star_1 to rate_star_5 hold the consecutive values 2131363958 to 2131363962.
     * rate_stars_holder (2131363963) and rate_stars_text (2131363964) follow directly after, so
     * the stars and their container sit next to one another in value order as well as by name.
     */
    public static final int rate_star_1 = 2131363958;
    public static final int rate_star_2 = 2131363959;
    public static final int rate_star_3 = 2131363960;
    public static final int rate_star_4 = 2131363961;
    public static final int rate_star_5 = 2131363962;
    public static final int rate_stars_holder = 2131363963;
    public static final int rate_stars_text = 2131363964;
    public static final int recent_colors = 2131363966;
    public static final int recent_colors_flow = 2131363967;
    public static final int rectangles = 2131363968;
    public static final int rename_item_extension = 2131363973;
    public static final int rename_item_extension_hint = 2131363974;
    public static final int rename_item_holder = 2131363975;
    public static final int rename_item_name = 2131363976;
    public static final int rename_item_title_hint = 2131363977;
    public static final int rename_items_hint = 2131363978;
    public static final int rename_items_holder = 2131363979;
    public static final int rename_items_label = 2131363980;
    public static final int rename_items_radio_append = 2131363981;
    public static final int rename_items_radio_group = 2131363982;
    public static final int rename_items_radio_prepend = 2131363983;
    public static final int rename_items_value = 2131363984;
    public static final int rename_simple_hint = 2131363985;
    public static final int rename_simple_holder = 2131363986;
    public static final int rename_simple_radio_append = 2131363987;
    public static final int rename_simple_radio_group = 2131363988;
    public static final int rename_simple_radio_prepend = 2131363989;
    public static final int rename_simple_value = 2131363990;
    public static final int reverseSawtooth = 2131363993;
    public static final int right = 2131363994;
    public static final int rightToLeft = 2131363995;
    public static final int right_icon = 2131363996;
    public static final int right_side = 2131363997;
    public static final int rounded = 2131364006;
    public static final int row_index_key = 2131364008;
    public static final int save = 2131364013;
    public static final int save_non_transition_alpha = 2131364014;
    public static final int save_overlay_view = 2131364015;
    public static final int sawtooth = 2131364016;
    public static final int scale = 2131364017;
    public static final int screen = 2131364019;
    public static final int scrollIndicatorDown = 2131364021;
    public static final int scrollIndicatorUp = 2131364022;
    public static final int scrollView = 2131364023;
    public static final int scrollable = 2131364024;
    public static final int search = 2131364025;
    public static final int search_badge = 2131364026;
    public static final int search_bar = 2131364027;
    public static final int search_button = 2131364028;
    public static final int search_clear = 2131364029;
    public static final int search_close_btn = 2131364030;
    public static final int search_divider = 2131364031;
    public static final int search_edit_frame = 2131364032;
    public static final int search_go_btn = 2131364033;
    public static final int search_holder = 2131364034;
    public static final int search_layout = 2131364035;
    public static final int search_mag_icon = 2131364036;
    public static final int search_next = 2131364037;
    public static final int search_placeholder = 2131364038;
    public static final int search_placeholder_2 = 2131364039;
    public static final int search_plate = 2131364040;
    public static final int search_previous = 2131364041;
    public static final int search_query = 2131364042;
    public static final int search_result_date = 2131364043;
    public static final int search_result_holder = 2131364044;
    public static final int search_result_image = 2131364045;
    public static final int search_result_snippet = 2131364046;
    public static final int search_result_title = 2131364047;
    public static final int search_results_list = 2131364048;
    public static final int search_root = 2131364049;
    public static final int search_src_text = 2131364050;
    public static final int search_voice_btn = 2131364051;
    public static final int secondary_line_color_picker = 2131364053;
    public static final int select_dialog_listview = 2131364055;
    public static final int selected = 2131364056;
    public static final int selected_contact_bg = 2131364058;
    public static final int selected_contact_holder = 2131364059;
    public static final int selected_contact_name = 2131364060;
    public static final int selected_contact_remove = 2131364061;
    public static final int selected_contacts = 2131364062;
    public static final int selection_type = 2131364063;
    public static final int settings = 2131364065;
    public static final int settings_change_date_time_format = 2131364066;
    public static final int settings_change_date_time_format_holder = 2131364067;
    public static final int settings_color_customization_holder = 2131364068;
    public static final int settings_color_customization_label = 2131364069;
    public static final int settings_customize_colors_holder = 2131364070;
    public static final int settings_customize_colors_label = 2131364071;
    public static final int settings_customize_notifications_holder = 2131364072;
    public static final int settings_customize_notifications_label = 2131364073;
    public static final int settings_enable_delivery_reports = 2131364074;
    public static final int settings_enable_delivery_reports_holder = 2131364075;
    public static final int settings_font_size = 2131364076;
    public static final int settings_font_size_holder = 2131364077;
    public static final int settings_font_size_label = 2131364078;
    public static final int settings_general_settings_holder = 2131364079;
    public static final int settings_general_settings_label = 2131364080;
    public static final int settings_holder = 2131364081;
    public static final int settings_lock_screen_visibility = 2131364082;
    public static final int settings_lock_screen_visibility_holder = 2131364083;
    public static final int settings_lock_screen_visibility_label = 2131364084;
    public static final int settings_manage_blocked_numbers = 2131364085;
    public static final int settings_manage_blocked_numbers_holder = 2131364086;
    public static final int settings_mms_file_size_limit = 2131364087;
    public static final int settings_mms_file_size_limit_holder = 2131364088;
    public static final int settings_mms_file_size_limit_label = 2131364089;
    public static final int settings_notifications_holder = 2131364090;
    public static final int settings_notifications_label = 2131364091;
    public static final int settings_outgoing_messages_holder = 2131364092;
    public static final int settings_outgoing_messages_label = 2131364093;
    public static final int settings_purchase_thank_you = 2131364094;
    public static final int settings_purchase_thank_you_holder = 2131364095;
    public static final int settings_scrollview = 2131364096;
    public static final int settings_send_group_message_mms = 2131364097;
    public static final int settings_send_group_message_mms_holder = 2131364098;
    public static final int settings_send_long_message_mms = 2131364099;
    public static final int settings_send_long_message_mms_holder = 2131364100;
    public static final int settings_show_character_counter = 2131364101;
    public static final int settings_show_character_counter_holder = 2131364102;
    public static final int settings_use_english = 2131364103;
    public static final int settings_use_english_holder = 2131364104;
    public static final int settings_use_simple_characters = 2131364105;
    public static final int settings_use_simple_characters_holder = 2131364106;
    public static final int sharedValueSet = 2131364108;
    public static final int sharedValueUnset = 2131364109;
    public static final int shortcut = 2131364111;
    public static final int shortcut_plus_background = 2131364112;
    public static final int showCustom = 2131364113;
    public static final int showHome = 2131364114;
    public static final int showTitle = 2131364115;
    public static final int sin = 2131364118;
    public static final int skipped = 2131364121;
    public static final int slide = 2131364122;
    public static final int snackbar_action = 2131364125;
    public static final int snackbar_text = 2131364126;
    public static final int sorting_dialog_order_divider = 2131364130;
    public static final int south = 2131364131;
    public static final int spacer = 2131364134;
    public static final int special_effects_controller_view_tag = 2131364135;
    public static final int spline = 2131364137;
    public static final int split_action_bar = 2131364138;
    public static final int spread = 2131364139;
    public static final int spread_inside = 2131364140;
    public static final int spring = 2131364141;
    public static final int square = 2131364142;
    public static final int src_atop = 2131364143;
    public static final int src_in = 2131364144;
    public static final int src_over = 2131364145;
    public static final int standard = 2131364152;
    public static final int start = 2131364153;
    public static final int startHorizontal = 2131364154;
    public static final int startToEnd = 2131364155;
    public static final int startVertical = 2131364156;
    public static final int staticLayout = 2131364161;
    public static final int staticPostLayout = 2131364162;
    public static final int status_bar_latest_event_content = 2131364163;
    public static final int stop = 2131364164;
    public static final int stretch = 2131364165;
    public static final int submenuarrow = 2131364166;
    public static final int submit_area = 2131364167;
    public static final int suggested_contact_holder = 2131364168;
    public static final int suggested_contact_image = 2131364169;
    public static final int suggested_contact_name = 2131364170;
    public static final int suggestions_holder = 2131364171;
    public static final int suggestions_label = 2131364172;
    public static final int suggestions_scrollview = 2131364173;
    public static final int tabMode = 2131364178;
    public static final int tag_accessibility_actions = 2131364179;
    public static final int tag_accessibility_clickable_spans = 2131364180;
    public static final int tag_accessibility_heading = 2131364181;
    public static final int tag_accessibility_pane_title = 2131364182;
    public static final int tag_on_apply_window_listener = 2131364183;
    public static final int tag_on_receive_content_listener = 2131364184;
    public static final int tag_on_receive_content_mime_types = 2131364185;
    public static final int tag_screen_reader_focusable = 2131364186;
    public static final int tag_state_description = 2131364187;
    public static final int tag_transition_group = 2131364188;
    public static final int tag_unhandled_key_event_manager = 2131364189;
    public static final int tag_unhandled_key_listeners = 2131364190;
    public static final int tag_window_insets_animation_callback = 2131364191;
    public static final int test_checkbox_android_button_tint = 2131364192;
    public static final int test_checkbox_app_button_tint = 2131364193;
    public static final int test_radiobutton_android_button_tint = 2131364194;
    public static final int test_radiobutton_app_button_tint = 2131364195;
    public static final int text = 2131364196;
    public static final int text2 = 2131364197;
    public static final int textSpacerNoButtons = 2131364199;
    public static final int textSpacerNoTitle = 2131364200;
    public static final int text_input_end_icon = 2131364204;
    public static final int text_input_error_icon = 2131364205;
    public static final int text_input_start_icon = 2131364206;
    public static final int text_view = 2131364207;
    public static final int textinput_counter = 2131364211;
    public static final int textinput_error = 2131364212;
    public static final int textinput_helper_text = 2131364213;
    public static final int textinput_placeholder = 2131364214;
    public static final int textinput_prefix_text = 2131364215;
    public static final int textinput_suffix_text = 2131364216;
    public static final int thread_add_attachment = 2131364218;
    public static final int thread_add_contacts = 2131364219;
    public static final int thread_attachment_preview = 2131364220;
    public static final int thread_attachment_progress = 2131364221;
    public static final int thread_attachments_holder = 2131364222;
    public static final int thread_attachments_wrapper = 2131364223;
    public static final int thread_character_counter = 2131364224;
    public static final int thread_date_time = 2131364225;
    public static final int thread_date_time_holder = 2131364226;
    public static final int thread_error = 2131364227;
    public static final int thread_holder = 2131364228;
    public static final int thread_mesage_attachments_holder = 2131364229;
    public static final int thread_message_body = 2131364230;
    public static final int thread_message_holder = 2131364231;
    public static final int thread_message_play_outline = 2131364232;
    public static final int thread_message_sender_photo = 2131364233;
    public static final int thread_message_wrapper = 2131364234;
    public static final int thread_messages_fastscroller = 2131364235;
    public static final int thread_messages_list = 2131364236;
    public static final int thread_received_attachment_label = 2131364237;
    public static final int thread_received_attachment_wrapper = 2131364238;
    public static final int thread_remove_attachment = 2131364239;
    public static final int thread_select_sim_icon = 2131364240;
    public static final int thread_select_sim_number = 2131364241;
    public static final int thread_send_message = 2131364242;
    public static final int thread_sending = 2131364243;
    public static final int thread_sent_attachment_label = 2131364244;
    public static final int thread_sent_attachment_wrapper = 2131364245;
    public static final int thread_sim_icon = 2131364246;
    public static final int thread_sim_number = 2131364247;
    public static final int thread_success = 2131364248;
    public static final int thread_type_message = 2131364249;
    public static final int thumbIV = 2131364251;
    public static final int time = 2131364252;
    public static final int title = 2131364254;
    public static final int titleDividerNoCustom = 2131364255;
    public static final int title_template = 2131364258;
    public static final int top = 2131364264;
    public static final int topPanel = 2131364265;
    public static final int touch_outside = 2131364271;
    public static final int trackView = 2131364272;
    public static final int transition_current_scene = 2131364275;
    public static final int transition_layout_save = 2131364276;
    public static final int transition_position = 2131364277;
    public static final int transition_scene_layoutid_cache = 2131364278;
    public static final int transition_transform = 2131364279;
    public static final int triangle = 2131364280;
    public static final int unchecked = 2131364336;
    public static final int uniform = 2131364344;
    public static final int unlabeled = 2131364345;
    public static final int up = 2131364346;
    public static final int upgrade_to_pro = 2131364347;
    public static final int useLogo = 2131364349;
    public static final int vertical = 2131364350;
    public static final int vertical_only = 2131364351;
    public static final int view_offset_helper = 2131364360;
    public static final int view_transition = 2131364362;
    public static final int view_tree_lifecycle_owner = 2131364363;
    public static final int view_tree_saved_state_registry_owner = 2131364364;
    public static final int view_tree_view_model_store_owner = 2131364365;
    public static final int visible = 2131364366;
    public static final int visible_removing_fragment_view_tag = 2131364367;
    public static final int west = 2131364369;
    public static final int whats_new_content = 2131364370;
    public static final int whats_new_disclaimer = 2131364371;
    public static final int whats_new_holder = 2131364372;
    public static final int whats_new_scrollview = 2131364373;
    public static final int width_bias = 2131364377;
    public static final int withText = 2131364381;
    public static final int withinBounds = 2131364382;
    public static final int wrap = 2131364383;
    public static final int wrap_content = 2131364384;
    public static final int wrap_content_constrained = 2131364385;
    public static final int write_permissions_dialog_holder = 2131364391;
    public static final int write_permissions_dialog_image = 2131364392;
    public static final int write_permissions_dialog_image_sd = 2131364393;
    public static final int write_permissions_dialog_otg_holder = 2131364394;
    public static final int write_permissions_dialog_otg_image = 2131364395;
    public static final int write_permissions_dialog_otg_text = 2131364396;
    public static final int write_permissions_dialog_text = 2131364397;
    public static final int write_permissions_dialog_text_sd = 2131364398;
    public static final int x_left = 2131364399;
    public static final int x_right = 2131364400;
    /**
     * Highest value in the listing, 2131364402. It is 2609 above BOTTOM_END and leaves 16119245 of
     * headroom below Integer.MAX_VALUE.
     */
    public static final int zero_corner_chip = 2131364402;
}
