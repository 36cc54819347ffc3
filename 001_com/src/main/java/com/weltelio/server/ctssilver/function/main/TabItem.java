/*
 * Describes one main-screen tab: the tag logged when it is selected, its pager position and the
 * factory for its fragment.
 */
package com.weltelio.server.ctssilver.function.main;

public final class TabItem {
    public final String tag;
    public final int index;
    public final TabFragmentProvider factory;
    public TabItem(String tag, int index, TabFragmentProvider factory) {
        this.tag = tag;
        this.index = index;
        this.factory = factory;
    }
}
