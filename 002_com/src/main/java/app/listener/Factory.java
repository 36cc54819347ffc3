/*
 * Produces an ExtendedRefreshHeader on demand, and the NonNull annotation promises callers a
 * non-null result.
 */
package app.listener;

import androidx.annotation.NonNull;

import app.refresh.ExtendedRefreshHeader;

public interface Factory
{
    @NonNull
    ExtendedRefreshHeader create();
}
