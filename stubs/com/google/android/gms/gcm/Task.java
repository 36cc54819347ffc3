// Stand-in for the GCM Network Manager's Task (play-services-gcm, not served): a scheduled task named by its tag.
package com.google.android.gms.gcm;

import android.os.Parcel;

public abstract class Task {
    private final String tag;

    Task(Parcel in) {
        tag = in.readString();
    }

    public String getTag() {
        return tag;
    }
}
