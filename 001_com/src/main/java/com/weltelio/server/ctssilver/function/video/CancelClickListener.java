/*
 * Routes a click to the fragment's cancel dialog, which is also what JsVideoShortActivity opens on
 * a back press.
 */
package com.weltelio.server.ctssilver.function.video;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final VideoCleanFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.showCancelDialog();
    }

    public CancelClickListener(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }
}
