/*
 * Integer drawable identifiers for the umeng close and mark images.
 */
package com.zenralix.uniads.umeng;

public final class R$drawable {
    public static final int umeng_union_close = 2131232268;

    public static final int umeng_union_mark = 2131232269;
}
