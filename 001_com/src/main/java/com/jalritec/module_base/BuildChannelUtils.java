/*
 * Holds the build channel and tells whether it counts as a test channel.
 */
package com.jalritec.module_base;

import android.text.TextUtils;

/**
 * description： 渠道
 */

public class BuildChannelUtils {

    public static String channel = "";

    public static boolean isTestChannel() {
        // Case-insensitive: "a0" or "test_x" both return true.
        return TextUtils.equals("A0", channel.toUpperCase()) ||
                channel.toUpperCase().startsWith("TEST");
    }
}
