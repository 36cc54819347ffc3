/*
 * Attribute resource ids for SwipeBackLayout styling; module_wifi_monitor's R$attr holds the same
 * six names with the same values.
 */
package com.jalritec.module_base;

public final class R$attr {
        public static final int SwipeBackLayoutStyle=0x7e040000;
        public static final int edge_flag=0x7e040011;
        public static final int edge_size=0x7e040012;
        public static final int shadow_bottom=0x7e040028;
        public static final int shadow_left=0x7e040029;
        public static final int shadow_right=0x7e04002a;
    }
