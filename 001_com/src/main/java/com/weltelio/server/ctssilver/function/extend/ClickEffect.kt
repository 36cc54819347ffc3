/*
 * Adds a click handler with press feedback to a Modifier. Each gesture dims the element to 0.4
 * alpha on touch down and restores full alpha on lift or cancel. onClick runs only when the
 * pointer lifts normally.
 */
package com.weltelio.server.ctssilver.function.extend

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.consumeDownChange
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.clickEffect(onClick: () -> Unit): Modifier {
    val enable = mutableStateOf(true)
    return composed {
        // The alpha is held in remember so the dimmed value survives recomposition during a press;
        // it feeds the alpha modifier below.
        val alphaState = remember { mutableStateOf(ALPHA_INIT) }
        val enableState = remember { enable }

        pointerInput(Unit) {
            forEachGesture {
                awaitPointerEventScope {
                    val down = awaitFirstDown()
                    // Consuming the down change marks the press as already handled for other
                    // pointer input handlers on the same element.
                    down.consumeDownChange()

                    if (enable.value) {
                        alphaState.value = ALPHA_TOUCH_DOWN
                    }

                    // This returns null when the gesture is cancelled, for example when the
                    // pointer leaves the bounds or another handler consumes it, so onClick is
                    // skipped but the alpha is still reset.
                    val up = waitForUpOrCancellation()
                    if (enable.value) {
                        alphaState.value = ALPHA_INIT
                        if (up != null) {
                            onClick()
                        }
                    }
                }
            }
        }.alpha(
            if (enableState.value) alphaState.value
            else ALPHA_TOUCH_DOWN
        )
    }
}

private const val ALPHA_INIT = 1.0f

private const val ALPHA_TOUCH_DOWN = 0.4f
