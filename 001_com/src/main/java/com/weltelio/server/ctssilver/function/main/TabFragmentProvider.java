/*
 * Creates a tab's fragment; MainPagerAdapter calls it for each pager position.
 */
package com.weltelio.server.ctssilver.function.main;

import androidx.fragment.app.Fragment;

public interface TabFragmentProvider {

    Fragment createFragment();
}
