package com.zenralix.uniads.gdt;

/**
 * Size and margins of the small box a zoomed-out splash ends in; one per process, set by the
 * splash before it zooms out.
 */
public final class SplashZoomOutManager {
    public int zoomOutWidth;
    public int zoomOutHeight;
    public int zoomOutMarginRight;
    public int zoomOutMarginBottom;

    public static final class Holder {
        public static final SplashZoomOutManager INSTANCE = new SplashZoomOutManager();
    }

    /**
     * Told when the splash sits in its box.
     */
    public interface AnimationCallback {
        default void animationEnd() {
        }
    }
}
