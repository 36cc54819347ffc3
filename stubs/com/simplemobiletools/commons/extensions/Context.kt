// Stand-in for Simple-Commons' Context extensions (not served): the settings and the time pattern they choose.
package com.simplemobiletools.commons.extensions

import android.content.Context
import com.simplemobiletools.commons.helpers.BaseConfig

val Context.baseConfig: BaseConfig
    get() = BaseConfig(this)

fun Context.getTimeFormat(): String = if (baseConfig.use24HourFormat) "HH:mm" else "hh:mm a"
