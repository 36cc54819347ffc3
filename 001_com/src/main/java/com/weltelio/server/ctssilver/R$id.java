/*
 * Lists identifiers for the views that layouts name, with values rising by one from action_clean
 * at 2114519040 to wv_news at 2114519480 in alphabetical order of the names. Code passes one of
 * them to findViewById to reach the widget a layout declares under the same name. The value does
 * not record which layout uses it, so one identifier can name views in several layouts, and the
 * lookup searches only the view tree it is called on. findViewById returns null when that tree has
 * no view with the identifier.
 */
package com.weltelio.server.ctssilver;

public final class R$id {
    /**
     * The action_ entries come first, and action_clean through action_use take the first five
     * values, 2114519040 to 2114519044.
     */
    public static final int action_clean = 2114519040;
    public static final int action_continue = 2114519041;
    public static final int action_grant = 2114519042;
    public static final int action_stop = 2114519043;
    public static final int action_use = 2114519044;
    /**
     * ad_container at 2114519045 and fl_ads_container at 2114519094 are two distinct identifiers,
     * so a view declared with one is not found through the other.
     */
    public static final int ad_container = 2114519045;
    /**
     * Short names such as all, bottom, center, left, none, parent, right and top are full entries
     * like any other and sort among the longer names by their letters, so all at 2114519046 sits
     * between ad_container and app_flow.
     */
    public static final int all = 2114519046;
    public static final int app_flow = 2114519047;
    public static final int app_icon = 2114519048;
    public static final int app_layout = 2114519049;
    /**
     * app_name here is a view identifier, 2114519050, distinct from R$string.app_name at
     * 2114846722, and using one where the other is expected looks up the wrong kind of resource.
     */
    public static final int app_name = 2114519050;
    public static final int app_permission = 2114519051;
    public static final int barrier_info = 2114519052;
    public static final int bottom = 2114519053;
    public static final int bottom_line = 2114519054;
    public static final int bottom_parent = 2114519055;
    /**
     * bottom_to_top, left_to_right, right_to_left and top_to_bottom hold 2114519056, 2114519220,
     * 2114519285 and 2114519316; only the sort places them, so the four are far apart.
     */
    public static final int bottom_to_top = 2114519056;
    /**
     * btn_allow through btn_send run from 2114519057 to 2114519061; tv_cancel and tv_confirm
     * further down are separate values, so a view declared as tv_confirm is not found with
     * btn_confirm.
     */
    public static final int btn_allow = 2114519057;
    public static final int btn_cancel = 2114519058;
    public static final int btn_click = 2114519059;
    public static final int btn_confirm = 2114519060;
    public static final int btn_send = 2114519061;
    public static final int card_network = 2114519062;
    public static final int center = 2114519063;
    public static final int center_card = 2114519064;
    /**
     * circle, rect and square sit at 2114519065, 2114519280 and 2114519302 with no shared prefix,
     * so they are scattered through the list.
     */
    public static final int circle = 2114519065;
    /**
     * The cl_ entries from 2114519066 to 2114519074 come before clean and clean_icon because an
     * underscore sorts before e.
     */
    public static final int cl_battery = 2114519066;
    public static final int cl_btn = 2114519067;
    public static final int cl_container = 2114519068;
    public static final int cl_depth = 2114519069;
    public static final int cl_jsvideoclean_animlayout = 2114519070;
    public static final int cl_jsvideoclean_root = 2114519071;
    public static final int cl_oneopt_top = 2114519072;
    public static final int cl_other_file = 2114519073;
    public static final int cl_title = 2114519074;
    public static final int clean = 2114519075;
    public static final int clean_icon = 2114519076;
    /**
     * complete_end_tip, complete_start_tip and complete_tip take 2114519077 to 2114519079, with
     * complete_tip last because t follows s.
     */
    public static final int complete_end_tip = 2114519077;
    public static final int complete_start_tip = 2114519078;
    public static final int complete_tip = 2114519079;
    public static final int compose = 2114519080;
    public static final int container = 2114519081;
    public static final int container_parent = 2114519082;
    public static final int content_layout = 2114519083;
    /**
     * content_layout, content_policy and content_view at 2114519083 to 2114519085 are three
     * separate identifiers, and a layout that uses one is not matched by the others.
     */
    public static final int content_policy = 2114519084;
    public static final int content_view = 2114519085;
    public static final int coordinatorLayout = 2114519086;
    public static final int disk_progress = 2114519087;
    public static final int dividing_bg = 2114519088;
    /**
     * dividing_bg at 2114519088 and dividing_bg_8 at 2114519089 differ only by the suffix, and
     * that digit belongs to the name; the value carries no size.
     */
    public static final int dividing_bg_8 = 2114519089;
    public static final int empty_layout = 2114519090;
    public static final int et_contacts = 2114519091;
    public static final int et_content = 2114519092;
    public static final int expandable_view = 2114519093;
    /**
     * The fl_ entries, fl_ads_container at 2114519094 to fl_title at 2114519105, come just before
     * flow at 2114519106 because an underscore sorts before o.
     */
    public static final int fl_ads_container = 2114519094;
    public static final int fl_back = 2114519095;
    public static final int fl_bottom = 2114519096;
    public static final int fl_container = 2114519097;
    public static final int fl_gc_status_bar = 2114519098;
    public static final int fl_header_content = 2114519099;
    public static final int fl_jsvideoclean_bottomparent = 2114519100;
    public static final int fl_jsvideoclean_btnlayout = 2114519101;
    public static final int fl_loudspeaker = 2114519102;
    public static final int fl_paishui = 2114519103;
    public static final int fl_status = 2114519104;
    public static final int fl_title = 2114519105;
    /**
     * flow through flow_viewpager run from 2114519106 to 2114519110, while app_flow, item_flow and
     * month_flow are separate values at 2114519047, 2114519141 and 2114519263.
     */
    public static final int flow = 2114519106;
    public static final int flow_progress = 2114519107;
    public static final int flow_tab = 2114519108;
    public static final int flow_top = 2114519109;
    public static final int flow_viewpager = 2114519110;
    public static final int func_desc = 2114519111;
    public static final int grid_view = 2114519112;
    public static final int group_pic = 2114519113;
    public static final int guide_basic_center = 2114519114;
    public static final int guide_center_vertical = 2114519115;
    public static final int header = 2114519116;
    public static final int ic_close = 2114519117;
    public static final int icon_iv = 2114519118;
    public static final int imageview = 2114519119;
    public static final int img_back = 2114519120;
    public static final int img_close = 2114519121;
    public static final int img_logo = 2114519122;
    public static final int img_phone_manager = 2114519123;
    public static final int img_speed_up = 2114519124;
    public static final int img_virus = 2114519125;
    public static final int in_title_layout = 2114519126;
    /**
     * The item_ block runs from item_ash at 2114519127 to item_wx_clean at 2114519156; some names
     * share stems with R$drawable entries, such as item_file_audio and
     * js_ic_main_clean_file_audio, but the two classes hold different numbers for them.
     */
    public static final int item_ash = 2114519127;
    public static final int item_battery_capacity = 2114519128;
    public static final int item_battery_life = 2114519129;
    public static final int item_battery_opt = 2114519130;
    public static final int item_cpu_number = 2114519131;
    public static final int item_cpu_type = 2114519132;
    public static final int item_disk_total = 2114519133;
    public static final int item_dy_clean = 2114519134;
    public static final int item_file_audio = 2114519135;
    public static final int item_file_big_file = 2114519136;
    public static final int item_file_doc = 2114519137;
    public static final int item_file_pic = 2114519138;
    public static final int item_file_repeat = 2114519139;
    public static final int item_file_video = 2114519140;
    public static final int item_flow = 2114519141;
    public static final int item_gc = 2114519142;
    public static final int item_ks_clean = 2114519143;
    public static final int item_memory_opt = 2114519144;
    public static final int item_memory_total = 2114519145;
    public static final int item_mobile = 2114519146;
    public static final int item_network_ip = 2114519147;
    public static final int item_network_subnet = 2114519148;
    public static final int item_network_type = 2114519149;
    public static final int item_one_speed = 2114519150;
    public static final int item_pm = 2114519151;
    public static final int item_screen_resolution = 2114519152;
    public static final int item_screen_size = 2114519153;
    public static final int item_virus = 2114519154;
    public static final int item_wifi_opt = 2114519155;
    public static final int item_wx_clean = 2114519156;
    /**
     * The iv_ block runs from iv_ad_setting_open at 2114519157 to iv_wechatclean at 2114519209.
     */
    public static final int iv_ad_setting_open = 2114519157;
    public static final int iv_back = 2114519158;
    /**
     * iv_battery_ and ll_battery_ each use the same six suffixes, craft, music, phone, status,
     * video and voltage, in one contiguous run, so every pair is 69 apart, for example
     * iv_battery_craft at 2114519159 and ll_battery_craft at 2114519228.
     */
    public static final int iv_battery_craft = 2114519159;
    public static final int iv_battery_music = 2114519160;
    public static final int iv_battery_phone = 2114519161;
    public static final int iv_battery_status = 2114519162;
    public static final int iv_battery_video = 2114519163;
    public static final int iv_battery_voltage = 2114519164;
    public static final int iv_bg = 2114519165;
    public static final int iv_charging_state = 2114519166;
    public static final int iv_check_box = 2114519167;
    public static final int iv_choose = 2114519168;
    public static final int iv_cover = 2114519169;
    public static final int iv_file_type = 2114519170;
    public static final int iv_gc_back = 2114519171;
    public static final int iv_goodbye = 2114519172;
    public static final int iv_header_icon = 2114519173;
    public static final int iv_icon = 2114519174;
    public static final int iv_icon_view = 2114519175;
    public static final int iv_img = 2114519176;
    /**
     * Names such as iv_jsonekeyacce_back, iv_jssplash_icon and iv_jswifi_back are used exactly as
     * written, and the value itself does not record which layout declares the view.
     */
    public static final int iv_jsonekeyacce_back = 2114519177;
    public static final int iv_jssplash_icon = 2114519178;
    public static final int iv_jsvideoclean_back = 2114519179;
    public static final int iv_jsvideoclean_resultbg = 2114519180;
    public static final int iv_jswifi_back = 2114519181;
    public static final int iv_news_background = 2114519182;
    public static final int iv_news_pic = 2114519183;
    public static final int iv_oneopt_arrow = 2114519184;
    public static final int iv_oneopt_back = 2114519185;
    public static final int iv_oneopt_clean = 2114519186;
    public static final int iv_oneopt_headerbg = 2114519187;
    public static final int iv_oneopt_ringmax = 2114519188;
    public static final int iv_oneopt_wifichannel = 2114519189;
    public static final int iv_pic_one = 2114519190;
    public static final int iv_pic_three = 2114519191;
    public static final int iv_pic_two = 2114519192;
    public static final int iv_play = 2114519193;
    public static final int iv_scan = 2114519194;
    public static final int iv_select = 2114519195;
    public static final int iv_setting = 2114519196;
    public static final int iv_shape = 2114519197;
    public static final int iv_show_ps = 2114519198;
    public static final int iv_show_tt = 2114519199;
    public static final int iv_show_ysq = 2114519200;
    public static final int iv_state = 2114519201;
    public static final int iv_tips = 2114519202;
    public static final int iv_title = 2114519203;
    public static final int iv_video = 2114519204;
    public static final int iv_videoshort_choose = 2114519205;
    public static final int iv_videoshort_icon = 2114519206;
    public static final int iv_weather_background = 2114519207;
    public static final int iv_weather_state = 2114519208;
    public static final int iv_wechatclean = 2114519209;
    /**
     * The la_ entries at 2114519210 to 2114519215, lav_anim and lottie_anim are all distinct
     * values, so a view looked up by one of them must be declared under exactly that name.
     */
    public static final int la_anim_view = 2114519210;
    public static final int la_jsonekeyacce_acce = 2114519211;
    public static final int la_jsonekeyacce_wifi = 2114519212;
    public static final int la_jsvideoclan_cleanamin = 2114519213;
    public static final int la_jswifi_anim = 2114519214;
    public static final int la_view = 2114519215;
    public static final int lav_anim = 2114519216;
    public static final int layout_bottom = 2114519217;
    public static final int layout_title = 2114519218;
    public static final int left = 2114519219;
    public static final int left_to_right = 2114519220;
    /**
     * line, line1 and line_perm take 2114519221 to 2114519223, with line1 before line_perm because
     * the digit 1 sorts before an underscore.
     */
    public static final int line = 2114519221;
    public static final int line1 = 2114519222;
    public static final int line_perm = 2114519223;
    /**
     * The ll_ block runs from ll_action_but at 2114519224 to ll_top at 2114519253.
     */
    public static final int ll_action_but = 2114519224;
    public static final int ll_ad_info = 2114519225;
    public static final int ll_ad_logo = 2114519226;
    public static final int ll_ad_switch = 2114519227;
    public static final int ll_battery_craft = 2114519228;
    public static final int ll_battery_music = 2114519229;
    public static final int ll_battery_phone = 2114519230;
    public static final int ll_battery_status = 2114519231;
    public static final int ll_battery_video = 2114519232;
    public static final int ll_battery_voltage = 2114519233;
    public static final int ll_btn_bottom = 2114519234;
    public static final int ll_content = 2114519235;
    public static final int ll_date = 2114519236;
    public static final int ll_delete = 2114519237;
    public static final int ll_des = 2114519238;
    public static final int ll_group1 = 2114519239;
    public static final int ll_group2 = 2114519240;
    public static final int ll_jsonekeyacce_back = 2114519241;
    public static final int ll_jsvideoclean_title = 2114519242;
    public static final int ll_jswifi_back = 2114519243;
    public static final int ll_local = 2114519244;
    public static final int ll_oneopt_content = 2114519245;
    public static final int ll_oneopt_titlelayout = 2114519246;
    public static final int ll_path = 2114519247;
    public static final int ll_phone = 2114519248;
    public static final int ll_select_all = 2114519249;
    public static final int ll_storage = 2114519250;
    public static final int ll_tab = 2114519251;
    public static final int ll_title = 2114519252;
    public static final int ll_top = 2114519253;
    public static final int loading_layout = 2114519254;
    public static final int lottie_anim = 2114519255;
    /**
     * menu_bar and the three menu_main_ entries take 2114519256 to 2114519259;
     * R$menu.js_main_navigation_item names the menu resource as a whole and has a different value.
     */
    public static final int menu_bar = 2114519256;
    public static final int menu_main_clean = 2114519257;
    public static final int menu_main_news = 2114519258;
    public static final int menu_main_opt = 2114519259;
    /**
     * mode_forever sorts before mode_once, so the two take 2114519260 and 2114519261 in that
     * order.
     */
    public static final int mode_forever = 2114519260;
    public static final int mode_once = 2114519261;
    public static final int model_value = 2114519262;
    public static final int month_flow = 2114519263;
    public static final int none = 2114519264;
    public static final int one_key_opt = 2114519265;
    public static final int opt_subtitle = 2114519266;
    public static final int opt_title = 2114519267;
    public static final int pack_up_content_layout = 2114519268;
    public static final int parent = 2114519269;
    public static final int parent_jsvideoshort = 2114519270;
    public static final int perm_policy = 2114519271;
    public static final int permission_charging_protection = 2114519272;
    public static final int permission_location_desc = 2114519273;
    public static final int permission_phone_desc = 2114519274;
    public static final int permission_storage_desc = 2114519275;
    public static final int pp_logo = 2114519276;
    /**
     * progress, progress_bar and progress_bg take 2114519277 to 2114519279, separate from
     * disk_progress and flow_progress earlier in the list.
     */
    public static final int progress = 2114519277;
    public static final int progress_bar = 2114519278;
    public static final int progress_bg = 2114519279;
    public static final int rect = 2114519280;
    /**
     * recycler, recyclerView and recycler_view are three identifiers, 2114519281 to 2114519283, so
     * a list declared under one spelling is found only with that spelling; recyclerView sorts
     * before recycler_view because an uppercase V comes before an underscore.
     */
    public static final int recycler = 2114519281;
    public static final int recyclerView = 2114519282;
    public static final int recycler_view = 2114519283;
    public static final int right = 2114519284;
    public static final int right_to_left = 2114519285;
    /**
     * rl_jsvideoclean_filelist at 2114519287 and rl_videoclean_filelist at 2114519289 differ only
     * by the js in the middle and are separate values.
     */
    public static final int rl_battery = 2114519286;
    public static final int rl_jsvideoclean_filelist = 2114519287;
    public static final int rl_top = 2114519288;
    public static final int rl_videoclean_filelist = 2114519289;
    public static final int root_layout = 2114519290;
    public static final int root_view = 2114519291;
    public static final int ruyi_loading = 2114519292;
    public static final int rv_oneopt_list = 2114519293;
    public static final int scan_result = 2114519294;
    public static final int scroll_root = 2114519295;
    public static final int select_title = 2114519296;
    public static final int shadow = 2114519297;
    public static final int smart_refresh = 2114519298;
    public static final int space = 2114519299;
    public static final int splash_jssplash_holder = 2114519300;
    /**
     * sq_flow_recycler at 2114519301 is the only sq_ name here, placed between
     * splash_jssplash_holder and square because q follows p and an underscore comes before u.
     */
    public static final int sq_flow_recycler = 2114519301;
    public static final int square = 2114519302;
    public static final int status_bar = 2114519303;
    public static final int stop_title = 2114519304;
    public static final int tab_layout = 2114519305;
    public static final int text_app_name = 2114519306;
    public static final int text_clean = 2114519307;
    public static final int text_desc = 2114519308;
    public static final int title_text = 2114519309;
    /**
     * today_count, today_download_count and today_upload_count run from 2114519310 to 2114519312.
     */
    public static final int today_count = 2114519310;
    public static final int today_download_count = 2114519311;
    public static final int today_upload_count = 2114519312;
    public static final int top = 2114519313;
    public static final int top_bg = 2114519314;
    public static final int top_click = 2114519315;
    public static final int top_to_bottom = 2114519316;
    /**
     * The tv_ block is the longest run sharing a prefix here, from tv_act_one_speed_opt at
     * 2114519317 to tv_xfvideoshort_title1 at 2114519461.
     */
    public static final int tv_act_one_speed_opt = 2114519317;
    public static final int tv_action = 2114519318;
    public static final int tv_action_but = 2114519319;
    public static final int tv_ad_setting_line_1 = 2114519320;
    public static final int tv_ad_setting_line_2 = 2114519321;
    public static final int tv_anti_virus_count = 2114519322;
    public static final int tv_anti_virus_name = 2114519323;
    public static final int tv_app_count = 2114519324;
    public static final int tv_app_mark = 2114519325;
    public static final int tv_app_name = 2114519326;
    public static final int tv_available_disk = 2114519327;
    public static final int tv_back = 2114519328;
    /**
     * Each tv_battery_ suffix has a plain entry and a _des entry, so the twelve values 2114519329
     * to 2114519340 alternate between them, for example tv_battery_phone at 2114519333 and
     * tv_battery_phone_des at 2114519334.
     */
    public static final int tv_battery_craft = 2114519329;
    public static final int tv_battery_craft_des = 2114519330;
    public static final int tv_battery_music = 2114519331;
    public static final int tv_battery_music_des = 2114519332;
    public static final int tv_battery_phone = 2114519333;
    public static final int tv_battery_phone_des = 2114519334;
    public static final int tv_battery_status = 2114519335;
    public static final int tv_battery_status_des = 2114519336;
    public static final int tv_battery_video = 2114519337;
    public static final int tv_battery_video_des = 2114519338;
    public static final int tv_battery_voltage = 2114519339;
    public static final int tv_battery_voltage_des = 2114519340;
    public static final int tv_bottom_act = 2114519341;
    public static final int tv_cancel = 2114519342;
    public static final int tv_center_content = 2114519343;
    public static final int tv_center_super = 2114519344;
    /**
     * tv_center_content, tv_center_super and tv_center_title at 2114519343 to 2114519345 are
     * distinct from center and center_card near the top of the class.
     */
    public static final int tv_center_title = 2114519345;
    public static final int tv_choose = 2114519346;
    public static final int tv_clean = 2114519347;
    public static final int tv_clean_count = 2114519348;
    public static final int tv_clean_des = 2114519349;
    public static final int tv_clean_unit = 2114519350;
    public static final int tv_cleaning = 2114519351;
    /**
     * tv_click1 and tv_click2 are 2114519352 and 2114519353, separate from btn_click at
     * 2114519059.
     */
    public static final int tv_click1 = 2114519352;
    public static final int tv_click2 = 2114519353;
    public static final int tv_confirm = 2114519354;
    public static final int tv_content = 2114519355;
    /**
     * The tv_content_ and tv_title_ sets share the suffixes cpu, memory, model and os, giving
     * 2114519356 to 2114519359 and 2114519449 to 2114519452 in the same order, 93 apart.
     */
    public static final int tv_content_cpu = 2114519356;
    public static final int tv_content_memory = 2114519357;
    public static final int tv_content_model = 2114519358;
    public static final int tv_content_os = 2114519359;
    public static final int tv_count = 2114519360;
    public static final int tv_data = 2114519361;
    public static final int tv_date = 2114519362;
    /**
     * tv_day_mobile, tv_day_mobile_value, tv_day_wifi and tv_day_wifi_value alternate between the
     * plain and _value names across 2114519363 to 2114519366.
     */
    public static final int tv_day_mobile = 2114519363;
    public static final int tv_day_mobile_value = 2114519364;
    public static final int tv_day_wifi = 2114519365;
    public static final int tv_day_wifi_value = 2114519366;
    public static final int tv_delete = 2114519367;
    public static final int tv_depth_content = 2114519368;
    public static final int tv_depth_title = 2114519369;
    public static final int tv_depth_value = 2114519370;
    public static final int tv_des = 2114519371;
    public static final int tv_des_first = 2114519372;
    public static final int tv_duplicate = 2114519373;
    public static final int tv_file_counts = 2114519374;
    public static final int tv_file_size = 2114519375;
    public static final int tv_file_title = 2114519376;
    public static final int tv_file_video_count = 2114519377;
    public static final int tv_grade = 2114519378;
    public static final int tv_had_choose = 2114519379;
    public static final int tv_health = 2114519380;
    /**
     * The tv_js1accelerateresult_ titles sort before tv_jsonekeyacce_ because the digit 1 comes
     * before every letter.
     */
    public static final int tv_js1accelerateresult_title1 = 2114519381;
    public static final int tv_js1accelerateresult_title2 = 2114519382;
    public static final int tv_js1accelerateresult_title3 = 2114519383;
    public static final int tv_jsonekeyacce_back = 2114519384;
    public static final int tv_jsonekeyacce_content = 2114519385;
    public static final int tv_jssplash_content = 2114519386;
    public static final int tv_jssplash_title = 2114519387;
    public static final int tv_jsvideoclean_all = 2114519388;
    public static final int tv_jsvideoclean_btn = 2114519389;
    public static final int tv_jsvideoclean_layout = 2114519390;
    public static final int tv_jsvideoclean_number = 2114519391;
    public static final int tv_jsvideoclean_unit = 2114519392;
    public static final int tv_jsvideoclen_title = 2114519393;
    public static final int tv_jswifi_back = 2114519394;
    public static final int tv_jswifi_content = 2114519395;
    public static final int tv_jswifiresult_title1 = 2114519396;
    public static final int tv_jswifiresult_title2 = 2114519397;
    public static final int tv_label = 2114519398;
    public static final int tv_last_time = 2114519399;
    public static final int tv_level = 2114519400;
    public static final int tv_life_index = 2114519401;
    public static final int tv_location = 2114519402;
    public static final int tv_loudspeaker = 2114519403;
    public static final int tv_mark = 2114519404;
    public static final int tv_model = 2114519405;
    public static final int tv_more = 2114519406;
    public static final int tv_name = 2114519407;
    public static final int tv_news_date = 2114519408;
    public static final int tv_news_title = 2114519409;
    public static final int tv_not_found = 2114519410;
    public static final int tv_number = 2114519411;
    public static final int tv_one_speed_des = 2114519412;
    public static final int tv_one_speed_grade = 2114519413;
    /**
     * tv_onekeyaccelerate_title1 to _title3 at 2114519414 to 2114519416 are separate from the
     * tv_js1accelerateresult_ titles at 2114519381 to 2114519383, even though both sets count from
     * 1 to 3.
     */
    public static final int tv_onekeyaccelerate_title1 = 2114519414;
    public static final int tv_onekeyaccelerate_title2 = 2114519415;
    public static final int tv_onekeyaccelerate_title3 = 2114519416;
    public static final int tv_oneopt_back = 2114519417;
    public static final int tv_oneopt_clean = 2114519418;
    public static final int tv_oneopt_contenttitle = 2114519419;
    public static final int tv_oneopt_hint = 2114519420;
    public static final int tv_oneopt_wifichannel = 2114519421;
    public static final int tv_opt_title = 2114519422;
    public static final int tv_optimize = 2114519423;
    public static final int tv_optimize_content = 2114519424;
    public static final int tv_os = 2114519425;
    public static final int tv_path = 2114519426;
    /**
     * The three tv_permission_ entries at 2114519427 to 2114519429 share suffixes with
     * permission_location_desc, permission_phone_desc and permission_storage_desc at 2114519273 to
     * 2114519275 and with view_line_permission_ at 2114519473 to 2114519475, and each set runs in
     * location, phone, storage order.
     */
    public static final int tv_permission_location_state = 2114519427;
    public static final int tv_permission_phone_state = 2114519428;
    public static final int tv_permission_storage_state = 2114519429;
    public static final int tv_phone_manager = 2114519430;
    public static final int tv_progress_value = 2114519431;
    public static final int tv_prompt = 2114519432;
    public static final int tv_read_count = 2114519433;
    public static final int tv_remain = 2114519434;
    public static final int tv_scan_file = 2114519435;
    public static final int tv_serve = 2114519436;
    public static final int tv_setting_switch = 2114519437;
    public static final int tv_size = 2114519438;
    public static final int tv_smile = 2114519439;
    public static final int tv_sort = 2114519440;
    public static final int tv_speed_up = 2114519441;
    /**
     * tv_sq_mobile_title and tv_sq_mobile_value at 2114519442 and 2114519443 are view identifiers,
     * distinct from the attributes sq_mobile_item_title and sq_mobile_item_value in R$attr.
     */
    public static final int tv_sq_mobile_title = 2114519442;
    public static final int tv_sq_mobile_value = 2114519443;
    public static final int tv_telephone_receiver = 2114519444;
    public static final int tv_temperature = 2114519445;
    public static final int tv_time = 2114519446;
    public static final int tv_time_size = 2114519447;
    public static final int tv_title = 2114519448;
    public static final int tv_title_cpu = 2114519449;
    public static final int tv_title_memory = 2114519450;
    public static final int tv_title_model = 2114519451;
    public static final int tv_title_os = 2114519452;
    public static final int tv_to_gc = 2114519453;
    public static final int tv_to_wifi_opt = 2114519454;
    public static final int tv_toast = 2114519455;
    public static final int tv_umbrella = 2114519456;
    public static final int tv_unit = 2114519457;
    public static final int tv_use_disk = 2114519458;
    public static final int tv_virus = 2114519459;
    public static final int tv_weather_state_des = 2114519460;
    public static final int tv_xfvideoshort_title1 = 2114519461;
    /**
     * up_action, up_content and up_title follow the tv_ block at 2114519462 to 2114519464 because
     * u sorts after t.
     */
    public static final int up_action = 2114519462;
    public static final int up_content = 2114519463;
    public static final int up_title = 2114519464;
    /**
     * The v_ entries come before video_title at 2114519469 because an underscore sorts before i.
     */
    public static final int v_bg = 2114519465;
    public static final int v_center = 2114519466;
    public static final int v_divider = 2114519467;
    public static final int v_snow = 2114519468;
    public static final int video_title = 2114519469;
    /**
     * viewPager at 2114519470 sorts before view_bottom at 2114519471 because an uppercase P comes
     * before an underscore.
     */
    public static final int viewPager = 2114519470;
    public static final int view_bottom = 2114519471;
    public static final int view_line = 2114519472;
    public static final int view_line_permission_location = 2114519473;
    public static final int view_line_permission_phone = 2114519474;
    public static final int view_line_permission_storage = 2114519475;
    /**
     * view_loudspeaker and view_telephone_receiver at 2114519476 and 2114519477 match
     * fl_loudspeaker, tv_loudspeaker and tv_telephone_receiver by name only, and each has its own
     * value.
     */
    public static final int view_loudspeaker = 2114519476;
    public static final int view_telephone_receiver = 2114519477;
    public static final int vp = 2114519478;
    /**
     * wifi_channel_opt and wv_news close the class at 2114519479 and 2114519480, with wv_news last
     * because v follows i.
     */
    public static final int wifi_channel_opt = 2114519479;
    public static final int wv_news = 2114519480;
}
