/*
 * Carries a CPU type string and a CPU count through a Parcel or through Java serialization.
 */
package com.weltelio.server.ctssilver.function.mobiledetection

import android.os.Parcel
import android.os.Parcelable

data class Hardware(val cpuType: String, val cpuNumber: Int): Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cpuType)
        // The int follows the string, so HardwareCreator calls readString before readInt.
        out.writeInt(cpuNumber)
    }

    class HardwareCreator : Parcelable.Creator<Hardware> {
        override fun createFromParcel(parcel: Parcel): Hardware {
            return Hardware(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Hardware?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hardware> = HardwareCreator()
    }
}
