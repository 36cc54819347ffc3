/*
 * Holds integer identifiers for the app's view animation resources, one static final int per
 * animation, with values rising by one in alphabetical order of the names from 2113994752 to
 * 2113994761.
 */
package com.weltelio.server.ctssilver;

public final class R$anim {
    public static final int anim_bottom_in = 2113994752;
    public static final int anim_bottom_out = 2113994753;
    public static final int anim_left_in = 2113994754;
    public static final int anim_left_out = 2113994755;
    public static final int anim_right_in = 2113994756;
    public static final int anim_right_out = 2113994757;
    public static final int anim_top_in = 2113994758;
    public static final int anim_top_out = 2113994759;
    public static final int js_slide_in_bottom = 2113994760;
    public static final int js_slide_out_bottom = 2113994761;
}
