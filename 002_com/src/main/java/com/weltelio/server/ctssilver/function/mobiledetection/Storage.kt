/*
 * Pairs a size stored as a Long with a format string and carries both through a Parcel or through
 * Java serialization.
 */
package com.weltelio.server.ctssilver.function.mobiledetection

import android.os.Parcel
import android.os.Parcelable

data class Storage(val size: Long, val format: String) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size is written first as a 64-bit long, so StorageCreator must call readLong before
        // readString.
        out.writeLong(size)
        out.writeString(format)
    }

    class StorageCreator : Parcelable.Creator<Storage> {
        override fun createFromParcel(parcel: Parcel): Storage {
            return Storage(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Storage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Storage> = StorageCreator()
    }
}
