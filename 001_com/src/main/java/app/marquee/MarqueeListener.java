/*
 * Stores the marquee view for the controller's listener interface; the class declares no callback
 * methods of its own.
 */
package app.marquee;

import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeController;
import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeView;

public final class MarqueeListener implements MarqueeController.Listener {
    public final MarqueeView marqueeView;

    public MarqueeListener(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }
}
