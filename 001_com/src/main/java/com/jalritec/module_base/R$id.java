/*
 * View id constants for module_base, one int per name, read by code that looks views up or
 * compares ids. The seventeen names that module_wifi_monitor's R$id also declares carry identical
 * values in both classes, so either class's constant works for those names; the other thirteen,
 * such as app_icon, lottie_anim and tv_toast, appear only here.
 */
package com.jalritec.module_base;

public final class R$id {
        public static final int all=0x7e090006;
        public static final int app_icon=0x7e090008;
        public static final int bottom=0x7e09000d;
        public static final int center=0x7e090017;
        public static final int container=0x7e090029;
        public static final int content_layout=0x7e09002b;
        public static final int content_view=0x7e09002d;
        public static final int img_back=0x7e090050;
        public static final int iv_bg=0x7e09007d;
        public static final int left=0x7e0900b3;
        public static final int line=0x7e0900b5;
        public static final int line1=0x7e0900b6;
        public static final int lottie_anim=0x7e0900d7;
        public static final int none=0x7e0900e0;
        public static final int parent=0x7e0900e5;
        public static final int progress=0x7e0900ed;
        public static final int progress_bar=0x7e0900ee;
        public static final int right=0x7e0900f4;
        public static final int root_view=0x7e0900fb;
        public static final int scroll_root=0x7e0900ff;
        public static final int square=0x7e090106;
        public static final int top=0x7e090111;
        public static final int tv_app_name=0x7e09011e;
        public static final int tv_cancel=0x7e09012e;
        public static final int tv_confirm=0x7e09013a;
        public static final int tv_content=0x7e09013b;
        public static final int tv_count=0x7e090140;
        public static final int tv_name=0x7e09016f;
        public static final int tv_title=0x7e090198;
        public static final int tv_toast=0x7e09019f;
    }
