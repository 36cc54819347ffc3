/*
 * Runnable that starts one horizontal scroll on a marquee controller, from its current scrollX, by
 * the given distance and over the given duration, then redraws.
 */
package app.marquee;

import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeController;

public final class ScrollStarter implements Runnable {
    public final MarqueeController marquee;
    public final int distance;
    public final int duration;

    @Override
    public final void run() {
    MarqueeController marquee = this.marquee;
    int distance = this.distance;
    int duration = this.duration;
        marquee.scroller.startScroll(marquee.scrollX, 0, distance, 0, duration);
        marquee.invalidate();
        // The flag is cleared once the scroll is queued; ShowMarqueeTask sets it to true before
        // startMarquee.
        marquee.scrolling = false;
    }

    public ScrollStarter(MarqueeController marquee, int distance, int duration) {

        this.marquee = marquee;
        this.distance = distance;
        this.duration = duration;
    }
}
