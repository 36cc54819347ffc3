/*
 * Layout id for activity_test_module; module_wifi_monitor's R$layout holds the same value.
 */
package com.jalritec.module_base;

public final class R$layout {
        public static final int activity_test_module=0x7e0a0002;
    }
