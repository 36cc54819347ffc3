/*
 * Holds nullable styled text for today's total, download and upload flow and for the month's flow.
 */
package app.stability

import android.text.SpannableStringBuilder

data class JSFlowSortHeaderData(
    val todayTotalFlow: SpannableStringBuilder?,
    val todayDownloadFlow: SpannableStringBuilder?,
    val todayUploadFlow: SpannableStringBuilder?,
    val monthFlow: SpannableStringBuilder?,
)
