/*
 * Holds a connection's type, IP, MAC and subnet mask as strings and moves them through a Parcel in
 * that order. isWifi is the only value derived from them.
 */
package com.weltelio.server.ctssilver.function.mobiledetection

import android.os.Parcel
import android.os.Parcelable

data class Network(val type: String, val ip: String, val mac: String, val subnetMask: String) : Parcelable, java.io.Serializable{
    fun isWifi():Boolean{
        // The match is exact and case-sensitive, so "WIFI" gives true while "wifi" or "Wifi" give
        // false.
        return type.equals("WIFI")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(ip)
        out.writeString(mac)
        out.writeString(subnetMask)
    }

    class NetworkCreator : Parcelable.Creator<Network> {
        override fun createFromParcel(parcel: Parcel): Network {
            // The four reads follow writeToParcel's order; a null in any slot makes its non-null
            // assertion throw.
            return Network(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Network?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Network> = NetworkCreator()
    }
}
