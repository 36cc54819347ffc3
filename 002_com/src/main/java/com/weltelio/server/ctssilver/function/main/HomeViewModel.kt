/*
 * ViewModel holding currentState and the enable checks for the home features. fileManagerFunc
 * combines a storage-permission result, read once at construction, with currentState at each call.
 */
package com.weltelio.server.ctssilver.function.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppContextHolder

class HomeViewModel : ViewModel() {
    val currentState: MutableLiveData<Int> = MutableLiveData()

    var guideFunc = GuideFunc

    var fileManagerFunc: () -> Boolean = run {
        // 存储权限只在创建时检查一次；数值达到 19 后不再启用
        val hasPermission = AppContextHolder.context.packageManager.checkPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                AppContextHolder.context.packageName
            ) == 0
        // 0 is PackageManager.PERMISSION_GRANTED. A null currentState counts as enabled. With
        // permission held, a state of 18 gives true and 19 gives false.
        val isEnable: () -> Boolean = {
            (hasPermission
                    and (if (this.currentState.value != null) (this.currentState.value!!.toInt() < 19) else {
                true
            }))
        }
        isEnable
    }

    var garbageFunc = GarbageFunc
    var cpuCoolFunc = SpeedCleanFunc
}
