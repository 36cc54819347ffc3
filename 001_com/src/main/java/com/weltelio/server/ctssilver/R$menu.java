/*
 * Holds the identifier of one menu resource, 2114650112, which code passes to menu inflation.
 */
package com.weltelio.server.ctssilver;

public final class R$menu {
    public static final int js_main_navigation_item = 2114650112;
}
