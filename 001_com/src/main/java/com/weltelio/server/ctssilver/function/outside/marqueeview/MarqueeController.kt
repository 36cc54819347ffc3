package com.weltelio.server.ctssilver.function.outside.marqueeview

import android.view.animation.LinearInterpolator
import android.widget.Scroller
import app.marquee.ScrollStarter

/**
 * Scroll state of one MarqueeView: the scroller that moves the text, the offset it starts from, and
 * whether a pass is under way. One pass moves the text by its overflow at a steady speed.
 */
class MarqueeController(private val view: MarqueeView) {
    @JvmField
    var scroller = Scroller(view.context, LinearInterpolator())

    @JvmField
    var scrollX = 0

    @JvmField
    var scrolling = false

    @JvmField
    var started = false

    /** Text that fits the view does not move. */
    fun startMarquee() {
        val overflow = view.paint.measureText(view.text.toString()).toInt() - (view.width - view.paddingLeft - view.paddingRight)
        if (!started || overflow <= 0) return
        view.post(ScrollStarter(this, overflow - scrollX, (overflow - scrollX) * MS_PER_PIXEL))
    }

    fun invalidate() {
        view.invalidate()
    }

    /** Told of the marquee's passes. */
    interface Listener {
        fun onPassFinished() {}
    }

    companion object {
        const val MS_PER_PIXEL = 15
    }
}
