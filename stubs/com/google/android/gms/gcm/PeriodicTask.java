// Stand-in for the GCM Network Manager's PeriodicTask (play-services-gcm, not served): a task repeated every period seconds.
package com.google.android.gms.gcm;

import android.os.Parcel;

public class PeriodicTask extends Task {
    protected final long period;
    protected final long flex;

    public PeriodicTask(Parcel in) {
        super(in);
        period = in.readLong();
        flex = in.readLong();
    }

    public long getPeriod() {
        return period;
    }

    public long getFlex() {
        return flex;
    }
}
