/*
 * Turns AntiVirusManager's scan and clean callbacks into LiveData for observers. Each callback
 * stores its value with postValue, so it may be called from background coroutines, and observers
 * get the value on the main thread. The mutable holders stay private and are exposed only as
 * read-only LiveData.
 */
package com.weltelio.server.ctssilver.function.antivirus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AntiVirusViewModel : ViewModel(), ScanListener, ThreatListener {
    private val mScanPercent by lazy { MutableLiveData<Int>() }

    private val mCleanRiskPercent by lazy { MutableLiveData<Int>() }

    private val mVirusApp by lazy { MutableLiveData<Int>() }

    private val mCleanRiskItem by lazy { MutableLiveData<String>() }

    private val mScanItemList by lazy { MutableLiveData<List<VirusItemInfo>>() }

    private val mSelectVirusList by lazy { MutableLiveData<List<String>>() }

    override fun reportProgress(i: Int) {
        val manager = AntiVirusManager.getInstance()
        mScanPercent.postValue(i)
        // Each scan progress tick also republishes the manager's selected names and their count,
        // both read from the shared instance.
        mSelectVirusList.postValue(manager.getSelectedNames())
        mVirusApp.postValue(manager.getSelectedNames().size)
    }

    override fun reportThreat(s: String) {
        mCleanRiskItem.postValue(s)
    }

    override fun reportResults(privacyItems: MutableList<VirusItemInfo>) {
        mScanItemList.postValue(privacyItems)
    }

    override fun reportStatus(i: Int) {
        mCleanRiskPercent.postValue(i)
    }

    val scanPercent: LiveData<Int> get() = mScanPercent

    val scanItemList: LiveData<List<VirusItemInfo>> get() = mScanItemList

    val cleanRiskPercent: LiveData<Int> get() = mCleanRiskPercent

    val cleanRiskItem: LiveData<String> get() = mCleanRiskItem

    val selectVirusList: LiveData<List<String>> get() = mSelectVirusList

    fun getVirusApp(): LiveData<Int> {
        return mVirusApp
    }
}
