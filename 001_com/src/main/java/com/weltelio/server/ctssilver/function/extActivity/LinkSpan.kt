/*
 * A URLSpan that draws its link text in a fixed color with no underline. On a tap it opens the URL
 * in NewsWebActivity, titled with the view's text between start and end.
 */
package com.weltelio.server.ctssilver.function.extActivity

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.weltelio.server.ctssilver.function.outside.NewsWebActivity

internal class LinkSpan(
    private val start: Int,
    private val end: Int,
    private val color: Int,
    url: String?
) : URLSpan(url) {
    private val underlined = false

    override fun onClick(view: View) {
        // start and end must lie within the view's text, or subSequence throws. Views that are not
        // TextViews get the fixed fallback title.
        val tag: String = if (view is TextView) {
            val chars = view.text
            chars.subSequence(start, end).toString()
        } else {
            "内置浏览器"
        }
        NewsWebActivity.open(view.context, tag, getURL())
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.color = color
        paint.isUnderlineText = underlined
    }
}
