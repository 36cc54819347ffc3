/*
 * Describes a device by model, OS, screen-size text and pixel width and height, and flattens these
 * into a Parcel and back. The three strings are written before the two ints, and createFromParcel
 * must read them in exactly that order.
 */
package com.weltelio.server.ctssilver.function.mobiledetection

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val model: String, val os: String, val screenSize: String, val screenWidth: Int,
    val screenHeight: Int
): Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(model)
        out.writeString(os)
        out.writeString(screenSize)
        // Width comes before height; swapping the order on only one side would transpose the
        // screen dimensions when the object is rebuilt.
        out.writeInt(screenWidth)
        out.writeInt(screenHeight)
    }

    class DeviceCreator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = DeviceCreator()
    }
}
