/*
 * Bundles the detection results into one object: device, battery, memory and disk figures,
 * hardware and network, any of which may be absent. writeToParcel writes each part behind a
 * presence flag and hands off to that part's own writeToParcel. TotalInfoCreator reads each flag
 * and calls the matching CREATOR in the same fixed order. Six slots share the Storage type, so
 * only their position tells them apart. Reordering them on one side alone would silently swap
 * values rather than fail.
 */
package com.weltelio.server.ctssilver.function.mobiledetection

import android.os.Parcel
import android.os.Parcelable

data class TotalInfo(
    val device: Device?, val battery: Battery?, val totalMemory: Storage?, val availableMemory: Storage?,
    val useMemory: Storage?, val totalDisk: Storage?, val availableDisk: Storage?, val useDisk: Storage?, val hardware: Hardware?,
    val network: Network?
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a presence flag: 0 for null, 1 followed by its contents.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (device == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its fields straight into this parcel with no length prefix.
            // The reader must therefore consume exactly those fields to stay aligned for the next
            // flag.
            device.writeToParcel(out, flags)
        }

        if (battery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            battery.writeToParcel(out, flags)
        }

        if (totalMemory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            totalMemory.writeToParcel(out, flags)
        }

        if (availableMemory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availableMemory.writeToParcel(out, flags)
        }

        if (useMemory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            useMemory.writeToParcel(out, flags)
        }

        if (totalDisk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            totalDisk.writeToParcel(out, flags)
        }

        if (availableDisk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availableDisk.writeToParcel(out, flags)
        }

        if (useDisk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            useDisk.writeToParcel(out, flags)
        }

        if (hardware == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hardware.writeToParcel(out, flags)
        }

        if (network == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            network.writeToParcel(out, flags)
        }
    }

    class TotalInfoCreator : Parcelable.Creator<TotalInfo> {
        override fun createFromParcel(parcel: Parcel): TotalInfo {

            // Kotlin evaluates arguments left to right, so each flag is read just before the part
            // it guards. For example, a parcel with no device starts with 0, and the next int read
            // is the battery flag. Any flag other than 0 counts as present, not only 1.
            return TotalInfo(
                if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Battery.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Hardware.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Network.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TotalInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalInfo> = TotalInfoCreator()
    }
}
