/*
 * Resource id constant for the HMOVTransparent style of module_base.
 */
package com.jalritec.module_base;

public final class R$style {
        public static final int HMOVTransparent=0x7e0f0000;
    }
