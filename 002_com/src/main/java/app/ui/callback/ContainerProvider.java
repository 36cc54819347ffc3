/*
 * Supplies a ViewGroup on demand to code that needs a container view.
 */
package app.ui.callback;

import android.view.ViewGroup;

public interface ContainerProvider {
    ViewGroup getContainer();
}
