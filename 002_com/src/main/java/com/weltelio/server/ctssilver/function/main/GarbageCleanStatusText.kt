package com.weltelio.server.ctssilver.function.main

import android.text.TextUtils
import com.google.gson.internal.u679c_2
import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager
import kotlin.random.Random

internal class GarbageCleanStatusText(private val owner: ThorHomeViewModel) : (Boolean) -> String {

    override fun invoke(due: Boolean): String {

        var vm = owner.videoModels[2]

        if (vm == null || vm.isEnable != due) {
            vm?.content = ""
            vm?.isEnable = due
        }

        return if (due) {
            if (vm != null && vm.isEnable == due && !TextUtils.isEmpty(vm.content)) {
                return vm.content
            }
            // Scanned garbage size plus a random extra amount
            val totalSize =
                JSGarbageCleanManager.getInstance().garbageSize + u679c_2.苦() * ((Random.nextInt(40) + 40) * 1024 / 100)
            val totalSizeResult = u679c_2.雨(totalSize)
            owner.videoModels[2] =
                ThorCache(due, "${totalSizeResult[0]}@${totalSizeResult[1]}")
            return "${totalSizeResult[0]}@${totalSizeResult[1]}"

        } else {
            "手机已经"
        }
    }
}
