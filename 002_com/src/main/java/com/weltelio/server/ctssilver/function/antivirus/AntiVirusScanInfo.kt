/*
 * Holds one scan-screen entry, made of a drawable resource id and a title.
 */
package com.weltelio.server.ctssilver.function.antivirus

import androidx.annotation.DrawableRes

data class AntiVirusScanInfo(
    @JvmField @DrawableRes val iconResId: Int,
    @JvmField val title: String
)
