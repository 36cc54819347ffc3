/*
 * Lists each result-page feature with its display title, icon, and the analytics and page-name
 * strings used when its result page is shown or closed. Every entry passes eight constructor
 * arguments in a fixed order, and the getters only hand them back. A nonzero icon marks an entry
 * as a recommended function; twelve of the sixteen entries have one, while MEMORY_OPT,
 * ONE_KEY_OPT, DEEP_CLEAN and NONE pass 0.
 */
package com.weltelio.server.ctssilver.function.result;

import androidx.annotation.DrawableRes;

import com.weltelio.server.ctssilver.R;

public enum JSResultFunType {
    /**
     * 一键加速
     */
    ONE_KEY_BOOST("一键加速", R.drawable.ic_lightning_result,
            "accelerae_page", "event_finish_page_show", "event_accelerae_finish_page_close", "onekey_boost_feed_native_express", "onekey_boost_return_standalone", "onekey_boost_finish_standalone"),

    /**
     * 微信清理
     */
    WX_CLEAN("微信专清", R.drawable.ic_wx_clean_result,
            "wechat_clean_page", "event_finish_page_show", "event_wechat_clean_finish_page_close", "clean_wechat_feed_native_express", "clean_wechat_return_standalone", "clean_wechat_finish_standalone"),

    /**
     * 抖音清理
     */
    DOU_YIN("抖音专清", R.drawable.ic_douying_clean_result,
            "douyin_clean_page", "event_finish_page_show", "event_douyin_clean_finish_page_close", "clean_douying_feed_native_express", "clean_douyin_return_standalone", "clean_douyin_finish_standalone"),

    /**
     * 快手清理
     */
    KUAI_SHOU("快手专清", R.drawable.ic_kuaishou_clean_result,
            "kuaishou_clean_page", "event_finish_page_show", "event_kuaishou_clean_finish_page_close", "clean_kuaishou_feed_native_express", "clean_kuaishou_return_standalone", "clean_kuaishou_finish_standalone"),

    /**
     * 垃圾清理
     */
    GARBAGE_CLEAN("全盘扫描", R.drawable.ic_rubbish_result,
            "trash_clean_page", "event_finish_page_show", "event_trash_clean_finish_page_close", "clean_garbage_feed_native_express", "clean_garbage_return_standalone", "clean_garbage_finish_standalone"),

    /**
     * 手机杀毒
     */
    ANTIVIRUS("手机杀毒", R.drawable.ic_virus_result,
            "antivirus_page", "event_finish_page_show", "event_antivirus_finish_page_close", "antivirus_feed_native_express", "antivirus_return_standalone", "antivirus_finish_standalone"),

    /**
     * 灰尘清理
     */
    ASH_REMOVE("清灰排水", R.drawable.ic_ash, "home",
            "event_clear_dust_finish_page_show", "event_clear_dust_finish_page_close",
            "clean_dust_feed_native_express",
            "clean_dust_return_standalone",
            "clean_dust_finish_standalone"),

    /**
     * Wi-Fi优化
     */
    WIFI_OPTIMIZE("WiFi优化", R.drawable.ic_wifi_icon, "home",
            "event_channel_optimization_finish_page_show", "event_channel_optimization_finish_page_close",
            "wifi_channel_feed_native_express",
            "wifi_channel_return_standalone",
            "wifi_channel_finish_standalone"),

    /**
     * 手机护卫
     */
    PHONE_MANAGER("手机管家", R.drawable.ic_mobile_guardian_result,
            "phone_butler_page", "event_finish_page_show", "event_phone_butler_finish_page_close", "phone_guardian_native_express", "phone_guardian_return_standalone", "phone_guardian_finish_standalone"),

    /**
     * 流量监控
     */
    TRAFFIC_STATE("流量监控", R.drawable.ic_flow_monitoring_result,
            "network_monitor", "event_finish_page_show", "event_finish_page_close", "network_monitor_native_express", "network_monitor_return_standalone", "network_monitor_finish_standalone"),

    /**
     * 电池优化
     */
    BATTERY_OPTIMIZING("电池优化", R.drawable.ic_battery_optimization_result,
            "battery_optimization_page", "event_finish_page_show", "event_battery_optimization_finish_page_close", "battery_opt_feed_native_express", "battery_opt_return_standalone", "battery_opt_finish_standalone"),

    /**
     * 硬件检测
     */
    MOBILE_DETECTION("硬件检测", R.drawable.ic_mobile_detection_result,
            "", "event_phone_detection_finish_page_show", "event_phone_detection_finish_page_close", "phone_detection_feed_native_express", "phone_detection_return_standalone", "phone_detection_finish_standalone"),

    /**
     * Icon 0 keeps this entry out of isRecommendFun, and the empty third argument leaves it
     * without a track source, like MOBILE_DETECTION.
     */
    MEMORY_OPT("内存加速", 0, "",
            "event_powerful_acceleration_finish_page_show",
            "event_powerful_acceleration_finish_page_close",
            "super_boost_feed_native_express",
            "super_boost_return_standalone",
            "super_boost_finish_standalone"
    ),

    /**
     * The last three page names are null, so callers of the page-name getters get null for this
     * entry, as they do for DEEP_CLEAN and NONE.
     */
    ONE_KEY_OPT("一键优化", 0, "optimize_page", "event_finish_page_show", "event_finish_page_close", null, null, null),

    DEEP_CLEAN("深度清理", 0, "feature", "event_deep_clean_finish_page_show", "event_deep_clean_finish_page_close", null, null, null),

    /**
     * An empty title, icon 0 and null page names make this a placeholder that carries only the
     * shared show and close events.
     */
    NONE("", 0, "none", "event_finish_page_show", "event_finish_page_close", null, null, null);


    /**
     * 功能是否是推荐位功能
     *
     * @return 是否是推荐位功能
     */
    public boolean isRecommendFun() {
        // True for the twelve entries that pass a drawable; 0 stands for no icon.
        return resId != 0;
    }

    /**
     * 功能名称
     */
    private String title;
    /**
     * 资源id
     */
    @DrawableRes
    private int resId;

    /**
     * Third constructor argument; most entries use a per-page tag, ASH_REMOVE and WIFI_OPTIMIZE
     * use home, and two entries leave it empty.
     */
    private String trackSource;
    /**
     * Show-event name passed as the fourth argument; most entries share event_finish_page_show,
     * while ASH_REMOVE, WIFI_OPTIMIZE, MOBILE_DETECTION, MEMORY_OPT and DEEP_CLEAN carry their
     * own.
     */
    private String findTrackTypeValue;
    /**
     * 结果页关闭事件的埋点事件
     */
    private String closeLogEvent;
    /**
     * The sixth to eighth arguments name the native, return and finish placements; all three are
     * null for ONE_KEY_OPT, DEEP_CLEAN and NONE.
     */
    private String nativePageName;

    private String returnPageName;

    private String finishPageName;

    /**
     * Arguments are stored by name, not by position, so the order of the assignments differs from
     * the parameter list; a new entry must follow the parameter order, title first and
     * finishPageName last, because every slot except resId is a String and a swap would still
     * compile.
     */
    JSResultFunType(String title, @DrawableRes int resId, String trackSource, String findTrackTypeValue, String closeLogEvent, String nativePageName, String returnPageName, String finishPageName) {
        this.title = title;
        this.resId = resId;
        this.findTrackTypeValue = findTrackTypeValue;
        this.closeLogEvent = closeLogEvent;
        this.trackSource = trackSource;
        this.nativePageName = nativePageName;
        this.returnPageName = returnPageName;
        this.finishPageName = finishPageName;
    }

    public String getCloseLogEvent() {
        return closeLogEvent;
    }

    /**
     * Returns the show-event name from the fourth argument, not a track source; getTrackSource
     * returns the third.
     */
    public String getFindTrackTypeValue() {
        return findTrackTypeValue;
    }

    public String getFinishPageName() {
        return finishPageName;
    }

    public String getNativePageName() {
        return nativePageName;
    }

    @DrawableRes
    public int getResId() {
        return resId;
    }

    public String getReturnPageName() {
        return returnPageName;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackSource() {
        return trackSource;
    }
}
