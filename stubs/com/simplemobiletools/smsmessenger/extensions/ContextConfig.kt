// Stand-in for SMS Messenger's Context extensions (not served): the settings.
package com.simplemobiletools.smsmessenger.extensions

import android.content.Context
import com.simplemobiletools.smsmessenger.helpers.Config

val Context.雨: Config
    get() = Config(this)
