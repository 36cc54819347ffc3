/*
 * A text view that makes text look bold by drawing its glyphs both filled and stroked with a
 * 1-pixel outline, set on its own paint just before each normal draw.
 */
package com.global.ads.outside.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class OtsMediaBoldTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    public override fun onDraw(canvas: Canvas) {
        val paint = this.paint
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
        super.onDraw(canvas)
    }

}
