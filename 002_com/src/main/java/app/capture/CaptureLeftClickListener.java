/*
 * Forwards a tap on a view to the left-side click callback held in the capture layout's 的 field,
 * and does nothing if that field is null.
 */
package app.capture;

import android.view.View;

import app.ui.callback.ClickListener;

import com.luck.lib.camerax.widget.CaptureLayout;

public final class CaptureLeftClickListener implements android.view.View.OnClickListener {
    public final CaptureLayout layout;

    public CaptureLeftClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The field is read on every tap rather than in the constructor, so a callback set or
        // replaced later still receives taps.
        ClickListener listener = layout.的;
        if (listener != null) {
            listener.onClick();
        }
    }
}
