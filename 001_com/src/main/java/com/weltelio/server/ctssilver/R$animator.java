/*
 * Holds the integer identifiers of two animator resources, 2114060288 and 2114060289.
 */
package com.weltelio.server.ctssilver;

public final class R$animator {
    public static final int js_roate_anim = 2114060288;
    public static final int js_widget_scale_animator = 2114060289;
}
