/*
 * Gives a refresh header access to the refresh layout as a ViewGroup that is never null.
 */
package app.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    ViewGroup getLayout();
}
