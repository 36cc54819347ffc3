/*
 * Dimension resource ids sp_10 and sp_12 for use from code.
 */
package com.jalritec.module_base;

public final class R$dimen {
        public static final int sp_10=0x7e070021;
        public static final int sp_12=0x7e070022;
    }
