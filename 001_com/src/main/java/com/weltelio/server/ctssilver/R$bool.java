/*
 * Holds one boolean resource identifier; the true or false value itself is read from the resources
 * using it.
 */
package com.weltelio.server.ctssilver;

public final class R$bool {
    public static final int sync_content_enable = 2114256896;
}
