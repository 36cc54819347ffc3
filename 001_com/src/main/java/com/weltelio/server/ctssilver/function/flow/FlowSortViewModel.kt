package com.weltelio.server.ctssilver.function.flow

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.util.SizeSpanFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stability.FlowSortHeaderData
import app.stability.FlowSortItemData
import app.stability.StabilityMarker
import java.util.ArrayList

/**
 * Loads traffic figures on the IO dispatcher and publishes them through LiveData. A type of 2
 * selects Wi-Fi; any other value selects mobile.
 */
class FlowSortViewModel : ViewModel() {

    private val uiStateLiveData = MutableLiveData<FlowSortActivityUiState>()


    private fun loadUiState(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A value of -1 from these getters means the stats query failed.
            val monthFlow: Long = if (type == 2) {
                TrafficStats.getMonthWifiBytes()
            } else {
                TrafficStats.getMonthMobileBytes()
            }
            val result = FlowSortActivityUiState(
                monthFlowLabel = AppContextHolder.context.getString(
                    R.string.use_monthly,
                    SizeSpanFormatter.formatSized(
                        monthFlow,
                        26,
                        26
                    )
                ),
            )
            Log.e(TAG, "data:$result")
            // postValue is required because this runs off the main thread, where setValue would
            // throw.
            uiStateLiveData.postValue(result)
        }
    }

    private fun loadFlowList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val todayFlow: Long
            // Both stay at -1 when their query throws, so the header can still be built.
            var todayRxFlow: Long = -1
            var todayTxFlow: Long = -1
            val monthFlow: Long
            if (type == 2) {
                todayFlow = TrafficStats.getTodayWifiBytes()
                try {
                    val networkStatsBucket = TrafficStats.networkStatsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI, "",
                        TrafficStats.todayStartMillis,
                        System.currentTimeMillis()
                    )
                    todayRxFlow = networkStatsBucket.rxBytes
                } catch (e: Exception) {
                }
                try {
                    val networkStatsBucket = TrafficStats.networkStatsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI, "",
                        TrafficStats.todayStartMillis,
                        System.currentTimeMillis()
                    )
                    todayTxFlow = networkStatsBucket.txBytes
                } catch (e: Exception) {
                }
                monthFlow = TrafficStats.getMonthWifiBytes()
                // Runs before loadAppFlowItems below in the same coroutine.
                collectUidUsage(ConnectivityManager.TYPE_WIFI, wifiUsageByUid)
            } else {
                val context: Context = AppContextHolder.context
                todayFlow = TrafficStats.getTodayMobileBytes(context)
                try {
                    val networkStatsBucket = TrafficStats.networkStatsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        TrafficStats.getSubscriberId2(context),
                        TrafficStats.todayStartMillis,
                        System.currentTimeMillis()
                    )
                    todayRxFlow = networkStatsBucket.rxBytes
                } catch (e: Exception) {
                }
                try {
                    val networkStatsBucket = TrafficStats.networkStatsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        TrafficStats.getSubscriberId2(context),
                        TrafficStats.todayStartMillis,
                        System.currentTimeMillis()
                    )
                    todayTxFlow = networkStatsBucket.txBytes
                } catch (e: Exception) {
                }
                monthFlow = TrafficStats.getMonthMobileBytes()
                collectUidUsage(ConnectivityManager.TYPE_MOBILE, mobileUsageByUid)
            }
            val list = ArrayList<Any>()
            // Header: today's total, received and sent traffic, then this month's total
            list.add(
                FlowSortHeaderData(
                    formatFlow(todayFlow),
                    formatFlow(todayRxFlow),
                    formatFlow(todayTxFlow),
                    SizeSpanFormatter.formatSized(monthFlow, 26, 26)
                )
            )
            // A failure while building the per-app items leaves an empty list, so the header and
            // the marker are still posted.
            val appFlowList: MutableList<FlowSortItemData> = try {
                loadAppFlowItems(type)
            } catch (e: Throwable) {
                e.printStackTrace()
                ArrayList()
            }
            if (appFlowList.isNotEmpty()) {
                // Largest traffic first; items without a value count as equal
                appFlowList.sortWith(Comparator { first, second ->
                    val firstBytes = first.flowBytes ?: return@Comparator 0
                    val secondBytes = second.flowBytes ?: return@Comparator 0
                    when {
                        firstBytes > secondBytes -> -1
                        firstBytes < secondBytes -> 1
                        else -> 0
                    }
                })
            }
            // Order is fixed: the header first, then the sorted apps, then the StabilityMarker
            // last. The list therefore always has at least two entries.
            list.addAll(appFlowList)
            list.add(StabilityMarker())
            Log.e(TAG, "total:" + list.size)
            flowListLiveData.postValue(list)
        }
    }


}
