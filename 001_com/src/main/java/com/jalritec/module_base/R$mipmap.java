/*
 * Resource id constant for the ic_launcher mipmap of module_base.
 */
package com.jalritec.module_base;

public final class R$mipmap {
        public static final int ic_launcher=0x7e0c0000;
    }
