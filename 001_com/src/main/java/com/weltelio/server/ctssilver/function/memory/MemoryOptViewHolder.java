/*
 * Binds the memory screen's header, content and list containers, the empty view, the divider, a
 * Lottie animation and two text views. initViews fills each field by id from the root passed to
 * the base binder. Fields stay null until it runs, and each cast throws if the id resolves to a
 * view of another type.
 */
package com.weltelio.server.ctssilver.function.memory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.weltelio.server.ctssilver.R;

import app.viewholder.AbstractViewBinder;

public final class MemoryOptViewHolder extends AbstractViewBinder {
    public ViewGroup headerContainer;
    public ViewGroup contentContainer;
    public RecyclerView listView;
    public View emptyView, divider;
    public LottieAnimationView animationView;
    public TextView countText;
    public TextView titleText;

    public MemoryOptViewHolder(View root) {
        super(root);
    }

    @Override
    public final void initViews() {
        headerContainer = (ViewGroup) findView(R.id.header_container);
        contentContainer = (ViewGroup) findView(R.id.content_main);
        listView = (RecyclerView) findView(R.id.app_list_view);
        divider = findView(R.id.divider_line);
        emptyView = findView(R.id.empty_text_view);
        animationView = (LottieAnimationView) findView(R.id.lottie_icon);
        countText = (TextView) findView(R.id.count_text);
        titleText = (TextView) findView(R.id.title_text);
    }
}
