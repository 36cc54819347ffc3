/*
 * Sets a drawable's bounds to the width and height of the holder's icon view at run time. Run
 * before layout, both sizes are 0 and the bounds are empty.
 */
package com.weltelio.server.ctssilver.function.memory;

import android.graphics.drawable.Drawable;

public final class DrawableBoundsRunnable implements Runnable {
    public final AppIconAdapter.IconViewHolder holder;
    public final Drawable drawable;

    public DrawableBoundsRunnable(AppIconAdapter.IconViewHolder holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        this.drawable.setBounds(0, 0, this.holder.icon.getWidth(), this.holder.icon.getHeight());
    }
}
