/*
 * RefreshHeader variant that adds an onEnabled hook taking and returning a boolean.
 */
package app.refresh;

import androidx.annotation.RestrictTo;

public interface ExtendedRefreshHeader extends RefreshHeader {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean onEnabled(boolean enabled);
}
