/*
 * Swaps each URLSpan in the builder for a LinkSpan that covers the same range and keeps the same
 * flags, the same URL and one fixed parsed colour.
 */
package agreement

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.weltelio.server.ctssilver.function.extActivity.LinkSpan

fun setLinkClickable(ssb: SpannableStringBuilder) {
    val urlSpans = ssb.getSpans<URLSpan>(0, ssb.length, URLSpan::class.java)

    for (urlspan in urlSpans) {
        val linkColor = Color.parseColor("#FF3AC358")
        val start = ssb.getSpanStart(urlspan)
        val end = ssb.getSpanEnd(urlspan)
        val flags = ssb.getSpanFlags(urlspan)
        // The URLSpan is removed before the new span is set, so only the LinkSpan is left over
        // that range.
        ssb.removeSpan(urlspan)
        ssb.setSpan(LinkSpan(start, end, linkColor, urlspan.getURL()), start, end, flags)
    }
}
