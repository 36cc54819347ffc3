/*
 * Draws app icons in a two-column grid on a rounded backing, then lays a second translucent
 * rounded fill over the whole tile to dim it. Callers fill icons, set bounds and invalidate. Once
 * bounds are set, the intrinsic size follows them. As a Drawable.Callback it forwards child
 * invalidate and schedule requests to its own callback, naming itself as the source.
 */
package com.weltelio.server.ctssilver.function.memory

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.jalritec.module_base.BaseApp
import com.weltelio.server.ctssilver.R

class StackedIconDrawable : Drawable(), Drawable.Callback {

    val icons = ArrayList<Drawable>()

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The corner radius is read from the cm_x02 dimension through BaseApp.appHost when the
     * drawable is constructed.
     */
    var radius = BaseApp.appHost.resources.getDimension(R.dimen.cm_x02)

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    override fun draw(canvas: Canvas) {
        // With no icons nothing is drawn, not even the background.
        if (icons.isEmpty()) return
        paint.color = Color.parseColor("#C2000000")
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            paint
        )
        // Cells are half the bounds width in both directions and start at 0,0, not
        // bounds.left/top. With width 100: index 0 at (0,0), index 1 at (50,0), index 2 at (0,50),
        // index 3 at (50,50). A fifth icon would start at (0,100), below a square tile.
        val size = bounds.width() / 2
        var startX = 0
        var startY = 0
        for ((count, icon) in icons.withIndex()) {
            val endX = startX + size
            val endY = startY + size
            icon.setBounds(startX, startY, endX, endY)
            icon.draw(canvas)
            if ((count + 1) % 2 == 0) {
                startX = 0
                startY = endY
            } else {
                startX = endX
            }
        }
        // This fill is drawn after the icons, so it dims them as well as the backing.
        paint.color = Color.parseColor("#99000000")
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            paint
        )
    }

    /**
     * Alpha and color filter requests are ignored, and opacity is always reported as translucent.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // Before bounds are set, the Drawable default of -1 is returned.
        if (bounds.height() != 0) return bounds.height()
        return super.getIntrinsicHeight()
    }

    override fun getIntrinsicWidth(): Int {
        if (bounds.width() != 0) return bounds.width()
        return super.getIntrinsicWidth()
    }

    override fun invalidateDrawable(who: Drawable) {
        // The child argument is ignored, so any icon's request repaints this whole drawable.
        callback?.invalidateDrawable(this)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        callback?.scheduleDrawable(this, what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        callback?.unscheduleDrawable(this, what)
    }
}
