/*
 * Empty marker object appended after the videos to produce a footer row.
 */
package com.weltelio.server.ctssilver.function.video;

public final class FooterItem {
}
