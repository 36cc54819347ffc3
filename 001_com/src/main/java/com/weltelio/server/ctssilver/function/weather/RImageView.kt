package com.weltelio.server.ctssilver.function.weather

import android.content.Context
import android.util.AttributeSet
import com.weltelio.server.ctssilver.ui.widget.RoundImageView

/**
 * The rounded image view under the name the weather/news layouts and their bindings use.
 */
class RImageView(context: Context?, attrs: AttributeSet?) : RoundImageView(context, attrs)
