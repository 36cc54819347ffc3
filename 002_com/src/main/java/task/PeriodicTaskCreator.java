/*
 * Parcelable factory for PeriodicTask: each read hands the Parcel to the PeriodicTask constructor,
 * and newArray allocates correctly typed arrays.
 */
package task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.PeriodicTask;

/** Creates PeriodicTask instances from a Parcel. */
public final class PeriodicTaskCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PeriodicTask(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PeriodicTask[i];
    }
}
