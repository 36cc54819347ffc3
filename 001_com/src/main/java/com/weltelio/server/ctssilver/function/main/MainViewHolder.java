/*
 * Binds the main screen's pager and bottom menu from the parent view passed to AbstractViewBinder.
 * initViews fills both fields, so they stay null until it has run.
 */
package com.weltelio.server.ctssilver.function.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.viewholder.AbstractViewBinder;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.ui.widget.BottomMenuView;

public final class MainViewHolder extends AbstractViewBinder {

    public ViewPager2 viewPager;
    public BottomMenuView bottomMenu;

    @Override
    public final void initViews() {
        viewPager = (ViewPager2) (Object) findView(R.id.view_pager);
        bottomMenu = (BottomMenuView) findView(R.id.view_bottom_menu);
    }

    public MainViewHolder(View parent) {
        super(parent);
    }
}
