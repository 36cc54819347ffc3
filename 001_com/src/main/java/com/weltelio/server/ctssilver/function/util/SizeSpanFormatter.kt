/*
 * Turns a byte count into a styled string whose number and unit get different absolute text sizes
 * in dp. formatSizeParts supplies both parts, the first uppercase letter marks where the unit
 * starts, and two spans cover the two ranges.
 */
package com.weltelio.server.ctssilver.function.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object SizeSpanFormatter {
    /**
     * 格式化文件大小，将大小和单位设置成不同的字号
     * @param size 文件大小
     * @param sizeTextSize 大小字号
     * @param unitTextSize 单位字号
     */
    @JvmStatic
    fun formatSized(
        size: Long,
        sizeTextSize: Int,
        unitTextSize: Int
    ): SpannableStringBuilder? {
        val mergeCleanSize = SystemUtils.formatSizeParts(size)
        val cleanSizeText = mergeCleanSize[0] + mergeCleanSize[1]
        if (cleanSizeText.isEmpty()) {
            return null
        }
        var unitStartIndex = -1
        run {
            var i = 0
            val length = cleanSizeText.toCharArray().size
            while (i < length) {
                val c = cleanSizeText.toCharArray()[i]
                ++i
                // 'A' until '[' is the range A to Z, so for "1.5KB" the unit starts at index 3.
                if (c in 'A' until '[') {
                    //第一个字母抛出
                    unitStartIndex = i - 1
                    break
                }
            }
        }
        // Without an uppercase letter there is no unit to split off, so no styled text is built.
        if (unitStartIndex < 0) {
            return null
        }
        val ssb = SpannableStringBuilder(cleanSizeText)
        //大小
        ssb.setSpan(
            AbsoluteSizeSpan(sizeTextSize, true),
            0,
            unitStartIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //单位
        ssb.setSpan(
            AbsoluteSizeSpan(unitTextSize, true),
            unitStartIndex, cleanSizeText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }
}
