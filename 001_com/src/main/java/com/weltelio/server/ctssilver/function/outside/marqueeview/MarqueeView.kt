package com.weltelio.server.ctssilver.function.outside.marqueeview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.marquee.ShowMarqueeTask

/**
 * One line of text that scrolls sideways when it is wider than the view, and starts over after each
 * pass.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val controller = MarqueeController(this)

    var listener: MarqueeController.Listener? = null

    init {
        setSingleLine()
        setHorizontallyScrolling(true)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // controller is still null while the super constructor sets the first text
        @Suppress("SENSELESS_COMPARISON")
        if (controller == null) return
        controller.scroller.forceFinished(true)
        scrollTo(0, 0)
        post(ShowMarqueeTask(this, controller))
    }

    override fun computeScroll() {
        val scroller = controller.scroller
        if (scroller.computeScrollOffset()) {
            controller.scrollX = scroller.currX
            scrollTo(scroller.currX, 0)
            invalidate()
        } else if (controller.started && !controller.scrolling && scroller.isFinished && controller.scrollX > 0) {
            // A pass has ended: the text goes back to its start and runs again after a pause.
            controller.scrolling = true
            listener?.onPassFinished()
            postDelayed(ShowMarqueeTask(this, controller), PAUSE_MS)
        }
    }

    companion object {
        const val PAUSE_MS = 1500L
    }
}
