/*
 * One app's row: name, progress value, flow text, icon and raw flow number.
 */
package app.stability

import android.graphics.drawable.Drawable

data class JSFlowSortItemData(
    val appName: String?,
    val flowProgress: Int,
    val appFlow: String?,
    val appIcon: Drawable?,
    val flowLong: Long?
)
