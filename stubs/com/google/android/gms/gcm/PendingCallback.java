// Stand-in for the GCM Network Manager's PendingCallback (play-services-gcm, not served): carries the binder that is
// told when a task is done.
package com.google.android.gms.gcm;

import android.os.IBinder;
import android.os.Parcel;

public class PendingCallback {
    private final IBinder binder;

    public PendingCallback(Parcel in) {
        binder = in.readStrongBinder();
    }

    public IBinder getIBinder() {
        return binder;
    }
}
