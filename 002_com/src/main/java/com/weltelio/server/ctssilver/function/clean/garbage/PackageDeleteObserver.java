/*
 * Binder callback passed to freeStorageAndNotify; it ignores the package name and success flag it
 * receives.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.pm.IPackageDataObserver;

public final class PackageDeleteObserver extends IPackageDataObserver.Stub {

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
