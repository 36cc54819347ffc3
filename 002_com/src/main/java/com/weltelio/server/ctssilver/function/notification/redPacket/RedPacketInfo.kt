/*
 * Holds one red packet alert's arrival time, sender title and source (0 WeChat, 1 QQ).
 * writeToParcel writes time, title, then source, so any reader must read them in that same order.
 */
package com.weltelio.server.ctssilver.function.notification.redPacket

import android.os.Parcel
import android.os.Parcelable

class RedPacketInfo() : Parcelable {

    @JvmField
    var time: Long = 0//红包到达的时间
    @JvmField
    var title: String? = null//红包来自谁
    @JvmField
    var source: Int = 0//0微信 1QQ

    override fun toString(): String {
        return "RedPacketInfo{" +
                "time=" + time +
                ", name='" + title + '\'' +
                ", from=" + source +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(title)
        dest.writeInt(source)
    }

    override fun describeContents(): Int {
        return 0
    }

}
