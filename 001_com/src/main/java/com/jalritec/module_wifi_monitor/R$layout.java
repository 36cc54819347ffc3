/*
 * Layout id for activity_test_module, equal to module_base's constant.
 */
package com.jalritec.module_wifi_monitor;

public final class R$layout {
        public static final int activity_test_module=0x7e0a0002;
    }
