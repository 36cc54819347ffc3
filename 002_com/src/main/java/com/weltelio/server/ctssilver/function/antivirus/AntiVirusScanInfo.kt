package com.weltelio.server.ctssilver.function.antivirus

import androidx.annotation.DrawableRes

data class AntiVirusScanInfo(
    @DrawableRes val iconResId: Int,
    val title: String
)
