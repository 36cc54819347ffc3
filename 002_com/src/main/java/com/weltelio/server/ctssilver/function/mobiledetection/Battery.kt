/*
 * Holds two battery readings as text and carries them across process boundaries as a Parcel or
 * through Java serialization. writeToParcel and BatteryCreator must agree on field order:
 * batteryLife first, then batteryCapacity.
 */
package com.weltelio.server.ctssilver.function.mobiledetection

import android.os.Parcel
import android.os.Parcelable

data class Battery(val batteryLife: String, val batteryCapacity: String) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(batteryLife)
        out.writeString(batteryCapacity)
    }

    class BatteryCreator : Parcelable.Creator<Battery> {
        override fun createFromParcel(parcel: Parcel): Battery {
            // Reads in the same order as writeToParcel; a null string in the parcel makes the
            // non-null assertion throw.
            return Battery(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Battery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Battery> = BatteryCreator()
    }
}
