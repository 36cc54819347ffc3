/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, with an 8 dp
 * corner radius converted to pixels at construction and replaceable through setRadius.
 */
package com.weltelio.server.ctssilver.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

open class RoundImageView : AppCompatImageView {

    private var radius: Int? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f,
            context.resources.displayMetrics
        ).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radius!!.toFloat(),
            radius!!.toFloat(),
            Path.Direction.CW
        )
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * Only stores the value in pixels; no invalidate is issued, so the new corners appear at the
     * next redraw.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
    }
}
