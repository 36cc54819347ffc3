package com.weltelio.server.ctssilver.function.mobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltelio.server.ctssilver.function.mobiledetection.Battery
import com.weltelio.server.ctssilver.function.mobiledetection.Device
import com.weltelio.server.ctssilver.function.mobiledetection.Hardware
import com.weltelio.server.ctssilver.function.mobiledetection.Network
import com.weltelio.server.ctssilver.function.mobiledetection.Storage
import com.weltelio.server.ctssilver.function.util.BatteryMonitor
import detection.SizeFormatter

/**
 * What the phone check found so far, one LiveData per part.
 */
class MobileDetectionViewModel : ViewModel() {
    @JvmField val device = MutableLiveData<Device>()
    @JvmField val battery = MutableLiveData<Battery>()
    @JvmField val hardware = MutableLiveData<Hardware>()
    @JvmField val network = MutableLiveData<Network>()
    @JvmField val totalMemory = MutableLiveData<Storage>()
    @JvmField val availableMemory = MutableLiveData<Storage>()
    @JvmField val usedMemory = MutableLiveData<Storage>()
    @JvmField val totalStorage = MutableLiveData<Storage>()
    @JvmField val availableStorage = MutableLiveData<Storage>()
    @JvmField val usedStorage = MutableLiveData<Storage>()

    fun updateMemory(total: Long, available: Long) {
        totalMemory.postValue(SizeFormatter.format(total))
        availableMemory.postValue(SizeFormatter.format(available))
        usedMemory.postValue(SizeFormatter.format(total - available))
    }

    fun update(info: BatteryMonitor.BatteryInfo) {
        val health = when (info.health) {
            2 -> "良好"
            3 -> "过热"
            4 -> "没电"
            5 -> "过压"
            7 -> "低温"
            else -> "未知"
        }
        battery.postValue(Battery(health, info.batteryCapacity.toInt().toString() + "mAh"))
    }
}
