// Stand-in for the GCM Network Manager's PendingCallback (play-services-gcm, not served): the callback told when a
// task is done, made from its parcel.
package com.google.android.gms.gcm;

import android.os.Parcel;

public class PendingCallback {
    public PendingCallback(Parcel in) {
    }
}
