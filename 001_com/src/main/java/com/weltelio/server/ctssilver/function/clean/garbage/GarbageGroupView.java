/*
 * Provides the group header row: it inflates the header layout into itself and keeps a
 * GroupViewHolder whose fields GarbageExpandableAdapter sets directly on every bind. The check
 * icon is the only view that takes a click listener from outside, through setCheckClickListener.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewholder.AbstractViewBinder;

/**
 * 垃圾清理界面 Group ItemView
 */
public final class GarbageGroupView extends FrameLayout {
    public Context context;
    public GroupViewHolder holder;

    public static final class GroupViewHolder extends AbstractViewBinder {
        public ImageView iconView;
        public TextView nameText;
        public TextView sizeText;
        public ProgressBar progressBar;
        public ImageView checkIcon;
        public TextView statusText;
        public View rowView;
        public View childContainer;
        public ImageView expandIcon;

        public GroupViewHolder(View view) {
            super(view);
        }

        @Override
        public final void initViews() {
            iconView = (ImageView) findView(2114519174);
            nameText = (TextView) findView(2114519448);
            sizeText = (TextView) findView(2114519411);
            progressBar = (ProgressBar) findView(2114519277);
            checkIcon = (ImageView) findView(2114519201);
            statusText = (TextView) findView(2114519410);
            rowView = findView(2114519235);
            childContainer = findView(2114519221);
            expandIcon = (ImageView) findView(2114519202);
        }
    }

    public GarbageGroupView(@NonNull Context context) {
        super(context);
        this.context = context;
        // With attachToRoot true, inflate returns the root, which is this view, so the holder
        // looks up ids across the whole row.
        View itemView = LayoutInflater.from(context).inflate(2114584607, this, true);
        holder = new GroupViewHolder(itemView);
    }

    public void setCheckClickListener(OnClickListener listener) {
        // Replaces any earlier listener, so only the latest group position is reported.
        holder.checkIcon.setOnClickListener(listener);
    }

}
