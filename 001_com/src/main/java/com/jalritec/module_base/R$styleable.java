/*
 * Positions of the SwipeBackLayout attributes, 0 to 4, in the same order as the matching names in
 * R$attr.
 */
package com.jalritec.module_base;

public final class R$styleable {
        public static final int SwipeBackLayout_edge_flag=0;
        public static final int SwipeBackLayout_edge_size=1;
        public static final int SwipeBackLayout_shadow_bottom=2;
        public static final int SwipeBackLayout_shadow_left=3;
        public static final int SwipeBackLayout_shadow_right=4;
    }
