/*
 * Holds one shared ArgbEvaluator, built lazily on first access, for colour animation.
 */
package com.weltelio.server.ctssilver.function.util

import android.animation.ArgbEvaluator

/**
 * description: 动画辅助类
 */
object AnimationHelper {
    val sArgbEvaluator by lazy { ArgbEvaluator() }
}
