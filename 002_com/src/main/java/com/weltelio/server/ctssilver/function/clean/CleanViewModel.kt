/*
 * Runs a garbage scan and cleanup for five fixed categories and exposes the results as LiveData
 * for an expandable list. getCleanGroups builds the group headers; loadExpandData scans on a
 * background pool, then fills the child items and the group sizes on the main thread. toggleItem
 * keeps the per-group and overall selected sizes in step as items are checked. cleanAllSelected
 * deletes the checked items, updates the daily clean counter in preferences, and reports a
 * shrinking remaining size until it posts cleanDone. The group order and the child-list order must
 * match index for index.
 */
package com.weltelio.server.ctssilver.function.clean

import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.function.clean.garbage.CleanCallback
import com.weltelio.server.ctssilver.function.clean.garbage.CleanExpandItemBean as CleanExpandItem
import com.weltelio.server.ctssilver.function.clean.garbage.CleanItemBean
import com.weltelio.server.ctssilver.function.clean.garbage.CleanItemType
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageCleaner
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageInfoLevelOne
import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager
import com.weltelio.server.ctssilver.library.R
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanViewModel : ViewModel() {

    /**
     * Handle to the scan coroutine started by loadExpandData, replaced on each call.
     */
    @JvmField var job: Job? = null

    /**
     * Group headers in the order cache, ad, uninstall residue, install package, other; the same
     * index is used in childItems.
     */
    val groups = MutableLiveData<List<CleanItemBean>>()

    /**
     * One inner list per group, at the same index as in groups; toggleItem and cleanAllSelected
     * both walk this structure.
     */
    @JvmField val childItems = MutableLiveData<List<List<CleanExpandItem>>>()

    /**
     * Starts at 0 so observers have a value before any scan finishes.
     */
    @JvmField val totalSize = MutableLiveData<Long>(0L)
    /**
     * Sum of the sizes of checked items; it is set to the full garbage size after a scan and then
     * moved up or down by toggleItem.
     */
    @JvmField val selectedSize = MutableLiveData<Long>()
    @JvmField val message = MutableLiveData<String>()

    /**
     * Counts down from selectedSize as cleanAllSelected deletes each checked item.
     */
    val remainingSize = MutableLiveData<Long>()
    @JvmField val cleanDone = MutableLiveData<Boolean>()

    /**
     * Fixed pool of eight threads shared by scanning and cleaning.
     */
    @JvmField var dispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()

    /**
     * Scans first, then switches to the main thread, so groups.value is read and its items are
     * changed on the main thread.
     */
    fun loadExpandData(){
        job = GlobalScope.launch(dispatcher) {
            JSGarbageCleanManager.getInstance().scanAllGarbage()
            val newExpandItems = buildChildItems()
            withContext(Dispatchers.Main){
                val newExpandItems1 = buildChildItems()
                val manager = JSGarbageCleanManager.getInstance()
                totalSize.postValue(manager.garbageSize)
                childItems.postValue(newExpandItems1)
                val groups = groups.value
                val resources = AppContextHolder.instance.getContext().resources
                // Groups are updated only if getCleanGroups has already built them and there is
                // one child list per group (five each); otherwise only the child items and sizes
                // are posted.
                if (groups != null && newExpandItems1.size == groups.size) {
                    for (i in 0 until groups.size) {
                        groups[i].iconState = R.drawable.ic_checked
                        val itemBeans = newExpandItems1[i]
                        var total = 0L
                        for (cleanExpandItem in itemBeans) {
                            total += cleanExpandItem.getTotalSize()
                        }
                        // Group state is 2 when the scan found nothing for it and 1 otherwise.
                        groups[i].state = if (itemBeans.isEmpty())  2 else  1
                        groups[i].size = total
                        // Every group starts fully selected, to match selectedSize being set to
                        // the whole garbage size below.
                        groups[i].setSelectedSize(total)
                    }
                }
                // The same list objects, now changed in place, are posted again so observers
                // redraw.
                this@CleanViewModel.groups.postValue(groups)
                selectedSize.postValue(manager.garbageSize)
            }
        }
        val manager = JSGarbageCleanManager.getInstance()
        // Forwards each progress string from the manager into message and refreshes totalSize when
        // the manager reports completion.
        manager.resultCallback = object : CleanCallback {
            override fun reportItem(string: String) {
                message.postValue(string)
            }

            override fun onComplete() {
                totalSize.postValue(manager.garbageSize)
            }
        }
    }

    /**
     * Builds the five headers only on the first call, so later calls return the same LiveData and
     * keep their sizes and states.
     */
    fun getCleanGroups(): LiveData<List<CleanItemBean>> {
        if (groups.value == null) {
            val groups = ArrayList<CleanItemBean>()
            
            // 缓存垃圾
            val item1 = CleanItemBean().apply {
                garbageType = CleanItemType.CACHE_GARBAGE
            }
            groups.add(item1)
            
            // 广告垃圾
            val item2 = CleanItemBean().apply {
                garbageType = CleanItemType.AD_GARBAGE
            }
            groups.add(item2)
            
            // 卸载残留
            val item3 = CleanItemBean().apply {
                garbageType = CleanItemType.UNLOAD_RESIDUE
            }
            groups.add(item3)
            
            // 安装包
            val item4 = CleanItemBean().apply {
                garbageType = CleanItemType.INSTALL_PACKAGE
            }
            groups.add(item4)
            
            // 其他垃圾
            val item5 = CleanItemBean().apply {
                garbageType = CleanItemType.OTHER_GARBAGE
            }
            groups.add(item5)

            // Uses setValue, so the first call must run on the main thread.
            this.groups.value = groups
        }
        return groups
    }

    /**
     * Flips one child's check mark and moves its size into or out of the selected totals. Example:
     * selectedSize is 100 and a checked item of 30 is unchecked, so the total becomes 70; checking
     * it again brings it back to 100. Positions outside the current lists are ignored.
     */
    fun toggleItem(groupPosition: Int, childPosition: Int) {
        if (childItems.value != null) {
            val childGroups = childItems.value
            if (childGroups != null && childGroups.size > groupPosition) {
                val groupItems = childGroups[groupPosition]
                if (groupItems.size > childPosition) {
                    val isChecked = groupItems[childPosition].isChecked
                    groupItems[childPosition].isChecked = !isChecked
                    val groups = groups.value
                    if (groups != null) {
                        val groupBean = groups[groupPosition]
                        val currentSize = groupItems[childPosition].getTotalSize()
                        groupBean.setSelectedSize(if (isChecked) groupBean.selectedSize - currentSize else groupBean.selectedSize + currentSize)
                        // setValue here means toggleItem must be called on the main thread.
                        selectedSize.value =
                            (selectedSize.value ?: 0L) + if (isChecked) -currentSize else currentSize
                        this.groups.value?.get(groupPosition)?.setSelectedSize(groupBean.selectedSize)
                    }
                }
            }
        }
    }

    /**
     * Returns exactly five lists in the same order as getCleanGroups; the second argument of
     * createItems picks how the icon is chosen.
     */
    fun buildChildItems(): List<List<CleanExpandItem>> {
        val manager = JSGarbageCleanManager.getInstance()
        val newExpandItems = ArrayList<List<CleanExpandItem>>()
        
        // 1. 缓存垃圾
        val cacheInfo = manager.allCacheGarbage.toMutableList()
        val extraCacheInfo = manager.appCacheGarbage
        // The manager's app cache entry, when present, is appended to the cache group rather than
        // shown as a group of its own.
        if (extraCacheInfo != null) {
            cacheInfo.add(extraCacheInfo)
        }
        newExpandItems.add(createItems(cacheInfo, 2))
        
        // 2. 广告垃圾
        newExpandItems.add(createItems(manager.allAdGarbage.toMutableList(), 1))
        
        // 3. 卸载残留
        newExpandItems.add(createItems(manager.allUninstallGarbage.toMutableList(), 2))
        
        // 4. 安装包
        newExpandItems.add(createItems(manager.allApkFiles.toMutableList(), 0))
        
        // 5. 其他垃圾
        newExpandItems.add(createItems(manager.systemGarbage.toMutableList(), 0))
        return newExpandItems
    }

    /**
     * Type 1 gives the ad icon, type 0 the file icon, and any other value tries to show the owning
     * app's icon from PackageManager. An empty input gives an empty list.
     */
    fun createItems(results: List<GarbageInfoLevelOne>, type: Int): List<CleanExpandItem> {
        val app = AppContextHolder.instance.getContext()
        val manager = app.packageManager
        val resources = app.resources
        val items = ArrayList<CleanExpandItem>()
        if (!results.isEmpty()) {
            for (garbageInfoLevelOne in results) {
                var item: CleanExpandItem
                when (type) {
                    1 -> {
                        item = CleanExpandItem(
                            R.drawable.ic_ad,
                            garbageInfoLevelOne.appGarbageName,
                            true,
                            null,
                            garbageInfoLevelOne
                        )
                    }
                    0 -> {
                        item = CleanExpandItem(
                            R.drawable.ic_file,
                            garbageInfoLevelOne.appGarbageName,
                            true,
                            null,
                            garbageInfoLevelOne
                        )
                    }
                    else -> {
                        // Looks up the app icon only when a package name is present; the icon
                        // resource is 0 because a loaded drawable is passed instead.
                        if (!TextUtils.isEmpty(garbageInfoLevelOne.appPackageName) && manager != null) {
                            val appInfo: PackageItemInfo?
                            try {
                                appInfo = manager.getApplicationInfo(
                                    garbageInfoLevelOne.appPackageName!!,
                                    0
                                )
                                item = CleanExpandItem(
                                    0,
                                    garbageInfoLevelOne.appGarbageName,
                                    true,
                                    appInfo.loadIcon(manager),
                                    garbageInfoLevelOne
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                // The package is not installed, so the generic file icon is used
                                // instead.
                                item = CleanExpandItem(
                                    R.drawable.ic_file,
                                    garbageInfoLevelOne.appGarbageName,
                                    true,
                                    null,
                                    garbageInfoLevelOne
                                )
                            }
                        } else {
                            item = CleanExpandItem(
                                R.drawable.ic_file,
                                garbageInfoLevelOne.appGarbageName,
                                true,
                                null,
                                garbageInfoLevelOne
                            )
                        }
                    }
                }
                items.add(item)
            }
        }
        return items
    }

    /**
     * Runs on the background pool: it records the clean in preferences, then deletes each checked
     * item group by group.
     */
    fun cleanAllSelected() {
        GlobalScope.launch(dispatcher) {
            // Reads selectedSize.value from a worker thread, so a toggle made on the main thread
            // during cleaning may not be seen.
            remainingSize.postValue(selectedSize.value)
            var remaining = selectedSize.value ?: 0L
            val sp = JSGarbageCleanManager.getInstance().prefs()
            if (sp != null) {
                val edit = sp.edit()
                val lastCleanTime = sp.getLong("last_clean_time", 0L)
                val currentTime = System.currentTimeMillis()
                edit.putLong("last_clean_time", currentTime)
                // Example: if the last clean was yesterday the count resets to 1; if it was
                // earlier today and the count was 3, it becomes 4.
                if (!DateUtils.isToday(lastCleanTime)) {
                    edit.putInt("today_clean_count", 1)
                } else {
                    edit.putInt("today_clean_count", sp.getInt("today_clean_count", 0) + 1)
                }
                edit.apply()
            }
            // With no scan results, the job ends here without posting cleanDone.
            if (childItems.value == null) {
                return@launch
            }
            try {
                var count = 0
                for (itemBeans in childItems.value!!) {
                    // i carries over between groups through count, so the 500 ms pause happens
                    // only for the first two cleaned items overall. Example: one checked item in
                    // group 0 leaves i at 1, the first checked item in group 1 pauses and makes i
                    // 2, and later items never pause.
                    var i = count
                    for (cleanExpandItem in itemBeans) {
                        if (cleanExpandItem.isChecked) {
                            GarbageCleaner.clean(AppContextHolder.instance.getContext(), cleanExpandItem.garbageInfo)
                            if (i == 0 || i == 1) {
                                SystemClock.sleep(500)
                                i++
                            }
                            // Example: remaining is 500 and a 120 item is cleaned, so 380 is
                            // posted.
                            val f = remaining - cleanExpandItem.getTotalSize()
                            remaining = f
                            remainingSize.postValue(f)
                        }
                    }
                    count = i
                }
            } catch (e: Exception) {
            }
            // Also reached after an exception inside the loop, which stops the cleaning of any
            // items not yet handled.
            cleanDone.postValue(true)
        }
    }
}
