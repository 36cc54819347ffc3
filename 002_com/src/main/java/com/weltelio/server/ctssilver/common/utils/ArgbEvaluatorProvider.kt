/*
 * Supplies a new ArgbEvaluator on every call, usable as a zero-argument function.
 */
package com.weltelio.server.ctssilver.common.utils

import android.animation.ArgbEvaluator

internal object ArgbEvaluatorProvider : Function0<ArgbEvaluator> {
    override fun invoke(): ArgbEvaluator {
        return ArgbEvaluator()
    }
}
