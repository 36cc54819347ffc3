/*
 * Holds one array resource identifier, which code uses to look up that array's items.
 */
package com.weltelio.server.ctssilver;

public final class R$array {
    public static final int js_scan_anti_virus_item = 2114125824;
}
