/*
 * Parcelable factory that rebuilds PendingCallback objects by handing the Parcel to their
 * constructor, and allocates typed arrays when lists are unparceled.
 */
package task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.PendingCallback;

/** Creates PendingCallback instances from a Parcel. */
public final class PendingCallbackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PendingCallback(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PendingCallback[i];
    }
}
