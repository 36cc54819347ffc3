/*
 * A single stateless shared instance whose onClick ignores the view, for places that need a
 * listener but no action.
 */
package com.weltelio.server.ctssilver.function.dialog;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
    }
}
