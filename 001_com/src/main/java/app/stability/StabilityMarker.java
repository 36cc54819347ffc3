/*
 * An empty class that carries the Compose StabilityInferred annotation with parameters set to 0.
 */
package app.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityMarker {
}
