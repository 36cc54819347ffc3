/*
 * Turns a byte count into a Storage value that holds the raw size and a short label. The label
 * uses decimal units, one decimal place and no space before the unit.
 */
package detection

import com.weltelio.server.ctssilver.function.mobile.MobileDetectionViewModel
import java.text.DecimalFormat

object SizeFormatter {
    @JvmStatic
    fun format(sizeInBytes: Long): com.weltelio.server.ctssilver.function.mobiledetection.Storage {
        // Formats every unit below GB. The pattern always prints exactly one fractional digit.
        val decimalFormat = DecimalFormat("0.0")
        // Used only for the GB case.
        val groupedDecimalFormat = DecimalFormat("0.0").apply {
            isGroupingUsed = false
        }

        val formattedStorage = arrayOf("", "").apply {
            when {
                // Zero and negative sizes both give "0B".
                sizeInBytes <= 0L -> {
                    set(0, "0")
                    set(1, "B")
                }
                // For example, 512 bytes gives "512.0B".
                sizeInBytes < 1000L -> {
                    set(0, decimalFormat.format(sizeInBytes))
                    set(1, "B")
                }
                // Float division keeps the fraction, so 1500 bytes gives "1.5KB".
                sizeInBytes < 1000000L -> {
                    set(0, decimalFormat.format(sizeInBytes / 1000F))
                    set(1, "KB")
                }
                // 1,536,000 bytes gives 1.536, which is printed as "1.5MB".
                sizeInBytes < 1000000000L -> {
                    set(0, decimalFormat.format(sizeInBytes * 1F / 1000000))
                    set(1, "MB")
                }
                else -> {
                    set(0, groupedDecimalFormat.format(sizeInBytes * 1F / 1000000000))
                    set(1, "GB")
                }
            }
        }

        return com.weltelio.server.ctssilver.function.mobiledetection.Storage(
            sizeInBytes,
            formattedStorage[0] + formattedStorage[1]
        )
    }
}
