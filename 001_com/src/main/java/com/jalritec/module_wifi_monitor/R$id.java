/*
 * View id constants for module_wifi_monitor. Each of its seventeen names also appears in
 * module_base's R$id with the identical value, so comparing an id from one class with the same
 * name from the other gives equal ints.
 */
package com.jalritec.module_wifi_monitor;

public final class R$id {
        public static final int all=0x7e090006;
        public static final int bottom=0x7e09000d;
        public static final int center=0x7e090017;
        public static final int container=0x7e090029;
        public static final int content_layout=0x7e09002b;
        public static final int content_view=0x7e09002d;
        public static final int left=0x7e0900b3;
        public static final int line=0x7e0900b5;
        public static final int line1=0x7e0900b6;
        public static final int none=0x7e0900e0;
        public static final int parent=0x7e0900e5;
        public static final int progress_bar=0x7e0900ee;
        public static final int right=0x7e0900f4;
        public static final int scroll_root=0x7e0900ff;
        public static final int square=0x7e090106;
        public static final int top=0x7e090111;
        public static final int tv_app_name=0x7e09011e;
    }
