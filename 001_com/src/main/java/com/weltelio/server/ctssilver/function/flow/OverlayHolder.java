/*
 * Mutable holder for one overlay view, reused by FlowSortFragment across view creations.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.view.View;

public final class OverlayHolder {
    public View view;
}
