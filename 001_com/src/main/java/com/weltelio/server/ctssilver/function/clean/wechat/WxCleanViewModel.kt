/*
 * Builds the cards of cumulative cleaning stats from counters stored in CommonPrefs and publishes
 * them through liveItems. The six FuncItem objects are created once in init and kept in itemMap.
 * Each build rewrites their desc1 in place and returns them in a fixed order, leaving out the
 * network card when Wi-Fi is excluded. addAntivirusCount adds to the stored counter and rebuilds
 * the list with the flag from the last refresh.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltelio.server.ctssilver.function.util.SystemUtils
import privacy.CommonPrefs

class WxCleanViewModel : ViewModel() {
    val liveItems = MutableLiveData<ArrayList<FuncItem>>()

    /**
     * Set only on the first refresh; it holds the same objects as itemMap, so later builds also
     * change the text of its entries.
     */
    private lateinit var cacheOrderList: ArrayList<FuncItem>

    private val itemMap = HashMap<Int, FuncItem>()

    private var excludeWifi = true

    init {
        itemMap.run {
            put(1, FuncItem(1, "0MB", "共清理垃圾"))
            put(2, FuncItem(2, "0个", "清除短视频"))
            put(3, FuncItem(3, "0项", "共解决安全威胁"))
            put(4, FuncItem(4, "0小时", "共延长电池使用"))
            put(5, FuncItem(5, "0MB", "共清除微信缓存"))
            put(6, FuncItem(6, "0次", "共提升上网速度"))
        }
    }

    fun refresh(excludeWifi: Boolean) {
        this.excludeWifi = excludeWifi
        // The first call publishes a copy of the cached list; later calls publish a freshly built
        // list each time, so observers always receive a new value.
        if (liveItems.value == null) {
            cacheOrderList = buildItems(excludeWifi)
            liveItems.value = ArrayList(cacheOrderList)
        } else {
            liveItems.value = buildItems(this.excludeWifi)
        }
    }

    private fun buildItems(excludeWifi: Boolean): ArrayList<FuncItem> {
        val resultList = arrayListOf<FuncItem>()
        val trashCount = itemMap[1]!!
        trashCount.desc1 = SystemUtils.formatSizeParts(CommonPrefs.common.getLong("count_clean_trash", 0L),
            false)
            .let { "${it[0]}${it[1]}" }
        resultList.add(trashCount)
        val videoClear = itemMap[2]!!
        videoClear.desc1 = "${(CommonPrefs.common.getLong("count_video", 0L))}个"
        resultList.add(videoClear)
        val virusScan = itemMap[3]!!
        virusScan.desc1 = "${(CommonPrefs.common.getLong("count_anvirus", 0L))}项"
        resultList.add(virusScan)
        val batterySave = itemMap[4]!!
        (CommonPrefs.common.getLong("count_battery", 0)).let {
            // The counter is read as minutes: 45 shows "45分钟", while 150 shows "2小时" because
            // integer division drops the remainder.
            if (it <= 60) {
                batterySave.desc1 = "${it}分钟"
            } else {
                batterySave.desc1 = "${it / 60}小时"
            }
        }
        resultList.add(batterySave)
        val wcCache = itemMap[5]!!
        wcCache.desc1 = SystemUtils.formatSize(CommonPrefs.common.getLong("count_clean_wx", 0L))
        resultList.add(wcCache)
        if (!excludeWifi) {
            val speedNetwork = itemMap[6]!!
            speedNetwork.desc1 = "${CommonPrefs.common.getLong("count_wifi", 0L)}次"
            resultList.add(speedNetwork)
        }
        return resultList
    }

    fun addAntivirusCount(count: Int) {
        CommonPrefs.writer.putLong("count_anvirus", CommonPrefs.common.getLong("count_anvirus", 0L) + count)
        refresh(excludeWifi)
    }
}
