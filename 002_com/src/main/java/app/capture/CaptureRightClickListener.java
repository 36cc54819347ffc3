/*
 * Relays a view tap to the capture layout's 果 click callback, ignoring the tap when that callback
 * is null.
 */
package app.capture;

import android.view.View;

import app.ui.callback.ClickListener;

import com.luck.lib.camerax.widget.CaptureLayout;

public final class CaptureRightClickListener implements android.view.View.OnClickListener {
    public final CaptureLayout layout;

    public CaptureRightClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Reading the layout field on each click means a null callback is checked fresh every
        // time.
        ClickListener listener = layout.果;
        if (listener != null) {
            listener.onClick();
        }
    }
}
