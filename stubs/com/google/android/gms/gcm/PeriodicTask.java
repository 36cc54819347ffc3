// Stand-in for the GCM Network Manager's PeriodicTask (play-services-gcm, not served): a task repeated every period,
// made from its parcel.
package com.google.android.gms.gcm;

import android.os.Parcel;

public class PeriodicTask extends Task {
    public PeriodicTask(Parcel in) {
    }
}
