package com.weltelio.server.ctssilver.function.main

import android.text.TextUtils
import com.weltelio.server.ctssilver.function.antivirus.AntiVirusManager
import kotlin.random.Random

internal class AntiVirusStatusText(private val owner: VideoModelCache) : (Boolean) -> String {
    override fun invoke(due: Boolean): String {

        val vm = owner.videoModels[3]

        if (vm == null || vm.isEnable != due) {
            vm?.content = ""
            vm?.isEnable = due
        }

        return if (due) {

            val installedList = AntiVirusManager.getInstance().getSelectedNames()
            if (installedList.isNotEmpty()) {
                "${installedList.size}@项"

            } else {
                if (vm != null && vm.isEnable == due && !TextUtils.isEmpty(vm.content)) {
                    return vm.content
                }
                val count = Random.nextInt(3) + 2
                owner.videoModels[3] = ThorCache(due, "$count@项")
                return "$count@项"
            }
        } else {
            "手机已经"
        }
    }
}
