/*
 * Does nothing on click; FlowSortFragment sets it on its overlay so taps stop there.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
    }
}
