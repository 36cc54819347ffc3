/*
 * Runnable that restarts a marquee from scroll offset zero and marks its controller as scrolling
 * and started before calling startMarquee.
 */
package app.marquee;

import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeController;
import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeView;

public final class ShowMarqueeTask implements Runnable {
    public final MarqueeView marqueeView;
    public final MarqueeController marqueeState;

    @Override
    public final void run() {

        // isShown is false when the view or any ancestor is not visible or not attached, so a
        // hidden marquee is left untouched and is not reset.
        if (marqueeView.isShown()) {
        MarqueeController marqueeState = this.marqueeState;
            marqueeState.scrollX = 0;
            marqueeState.scrolling = true;
            marqueeState.started = true;
            marqueeState.startMarquee();
        }
    }

    public ShowMarqueeTask(MarqueeView marqueeView, MarqueeController marqueeState) {

        this.marqueeView = marqueeView;
        this.marqueeState = marqueeState;
    }
}
