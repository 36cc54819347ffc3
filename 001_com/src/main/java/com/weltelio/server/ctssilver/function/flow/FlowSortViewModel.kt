/*
 * Builds a ranking of per-app traffic for Wi-Fi or mobile data and hands it to observers through
 * listLiveData. loadFlowList runs on the IO dispatcher. It reads today's and this month's device
 * totals from TrafficStats, refills the matching per-uid map through loadUsageByUid, and then asks
 * loadAppFlows to turn that map into one row per installed app with traffic. These steps run in
 * order inside one coroutine, so the map is refilled before the rows are built. The uid maps are
 * shared by those calls, and each is guarded by synchronizing on the map itself.
 */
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
import app.stability.JSFlowSortHeaderData as FlowSortHeaderData
import app.stability.JSFlowSortItemData as FlowSortItemData
import app.stability.StabilityMarker
import java.util.ArrayList
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import androidx.annotation.RequiresApi
import com.jalritec.module_base.BaseApp
import com.weltelio.server.ctssilver.function.util.SystemUtils
import java.util.Calendar

/**
 * Loads traffic figures on the IO dispatcher and publishes them through LiveData. A type of 2
 * selects Wi-Fi; any other value selects mobile.
 *
 * Exposes per-app traffic for one network type. The two uid maps are only refilled by
 * loadUsageByUid, so loadAppFlows sees whatever the last successful load left there.
 */
class FlowSortViewModel : ViewModel() {


    /**
     * Only the monthly total is filled in here. It is formatted with 26 for both size arguments
     * and inserted into the R.string.use_monthly text.
     */
    private fun loadUiState(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val monthFlow: Long = if (type == 2) {
                TrafficStats.getMonthWifiBytes()
            } else {
                TrafficStats.getMonthMobileBytes()
            }
            val result = JSFlowSortActivityUiState(
                monthFlow = AppContextHolder.context.getString(
                    R.string.use_monthly,
                    SizeSpanFormatter.formatSized(
                        monthFlow,
                        26,
                        26
                    )
                ),
            )
            Log.e(TAG, "data:$result")
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            uiStateLiveData.postValue(result)
        }
    }

    /**
     * Each call posts one complete list. Today's received and sent figures start at -1 and keep
     * that value when their own query throws, so the header can show -1 for one of them while the
     * total is filled.
     */
    fun loadFlowList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val todayFlow: Long
            var todayRxFlow: Long = -1
            var todayTxFlow: Long = -1
            val monthFlow: Long
            if (type == 2) {
                todayFlow = TrafficStats.getTodayWifiBytes()
                // Received and sent bytes come from two separate device summaries over the same
                // window, local midnight to now. The try blocks are independent, so a failure in
                // one leaves only its own figure at -1.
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
                // This must finish before loadAppFlows below, which reads wifiUsageByUid for the
                // same day.
                loadUsageByUid(ConnectivityManager.TYPE_WIFI, wifiUsageByUid)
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
                // Same ordering as the Wi-Fi branch: mobileUsageByUid has to be refilled before
                // loadAppFlows reads it.
                loadUsageByUid(ConnectivityManager.TYPE_MOBILE, mobileUsageByUid)
            }
            val list = ArrayList<Any>()
            // Header: today's total, received and sent traffic, then this month's total
            list.add(
                FlowSortHeaderData(
                    formatTraffic(todayFlow),
                    formatTraffic(todayRxFlow),
                    formatTraffic(todayTxFlow),
                    SizeSpanFormatter.formatSized(monthFlow, 26, 26)
                )
            )
            // Any failure while listing packages gives an empty app section instead of ending the
            // coroutine, so the header and marker are still posted.
            val appFlowList: MutableList<FlowSortItemData> = try {
                loadAppFlows(type)
            } catch (e: Throwable) {
                e.printStackTrace()
                ArrayList()
            }
            if (appFlowList.isNotEmpty()) {
                // Largest traffic first; items without a value count as equal
                appFlowList.sortWith(Comparator { first, second ->
                    val firstBytes = first.flowLong ?: return@Comparator 0
                    val secondBytes = second.flowLong ?: return@Comparator 0
                    // Gives descending order. For example, rows of 30 MB and 5 MB compare as -1,
                    // which keeps the 30 MB row first.
                    when {
                        firstBytes > secondBytes -> -1
                        firstBytes < secondBytes -> 1
                        else -> 0
                    }
                })
            }
            list.addAll(appFlowList)
            // The marker always comes last, after the header and app rows, even when no app has
            // traffic.
            list.add(StabilityMarker())
            Log.e(TAG, "total:" + list.size)
            listLiveData.postValue(list)
        }
    }


    private val TAG = "FlowSortViewModel"

    /**
     * Element 0 is always a FlowSortHeaderData, followed by any FlowSortItemData rows and then a
     * StabilityMarker.
     */
    val listLiveData = MutableLiveData<List<Any>>()
    /**
     * Only loadUiState posts here, and the field is private, so nothing outside this class can
     * observe it.
     */
    private val uiStateLiveData = MutableLiveData<JSFlowSortActivityUiState>()

    /**
     * Per-uid byte totals for today. loadAppFlows reads them under the same lock that
     * loadUsageByUid holds while refilling.
     */
    private val wifiUsageByUid = HashMap<Int, Long>()
    private val mobileUsageByUid = HashMap<Int, Long>()

    // Sums today's traffic per uid for the given network type into usageByUid
    fun loadUsageByUid(networkType: Int, usageByUid: HashMap<Int, Long>) {
        // Stays null if any step of the query throws. In that case the map is left as it was
        // rather than cleared.
        var networkStats: NetworkStats? = null
        val context = BaseApp.appHost

        try {
            val statsManager: NetworkStatsManager = TrafficStats.networkStatsManager
            // Only mobile queries carry a subscriber id; for Wi-Fi it stays null. Reading it can
            // throw, for example without phone-state permission, and null is then used.
            var subscriberId: String? = null
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                subscriberId = try {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }

            // The window starts at local midnight today in the default time zone and ends at the
            // current time.
            val todayCalendar = Calendar.getInstance()
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.MILLISECOND, 0)

            networkStats = statsManager.querySummary(
                    networkType,
                    subscriberId,
                    todayCalendar.timeInMillis,
                    System.currentTimeMillis())
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (networkStats != null) {

            // Clearing and summing happen under the map's lock, so loadAppFlows never reads a
            // half-built map.
            synchronized(usageByUid) {
            usageByUid.clear()

            // One Bucket object is reused, and getNextBucket overwrites its fields on each pass.
            val bucket = NetworkStats.Bucket()
            while (networkStats.hasNextBucket()) {
                networkStats.getNextBucket(bucket)

                // A uid can appear in several buckets, so totals accumulate. For example, buckets
                // of 3 MB and 2 MB for the same uid leave 5 MB.
                val value = usageByUid[bucket.uid]
                if (value == null) {
                    usageByUid[bucket.uid] = bucket.txBytes + bucket.rxBytes
                } else {
                    usageByUid[bucket.uid] = value + bucket.txBytes + bucket.rxBytes
                }
            }
            }
            networkStats.close()
        }
    }

    /**
     * Header figures use 24 and 12 as the two size arguments, while the monthly figure uses 26 and
     * 26.
     */
    private fun formatTraffic(size: Long): SpannableStringBuilder? {
        return SizeSpanFormatter.formatSized(size, 24, 12)
    }

    /**
     * Builds one row for each installed package whose uid has more than zero bytes in the current
     * map. A networkType of 1 reads mobileUsageByUid and today's mobile total; any other value
     * reads the Wi-Fi map and total.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun loadAppFlows(networkType: Int):MutableList<FlowSortItemData>{
        val result = ArrayList<FlowSortItemData>()
        val pm = BaseApp.appHost.getPackageManager()
        val pkList = pm.getInstalledPackages(0)
        Log.e(TAG, "pklist:$pkList")
        if (pkList.isEmpty()) {
            return result
        }
        // Today's device total, which is the denominator for every row's share.
        val totalTraffic = if (networkType == 1)
            TrafficStats.getTodayMobileBytes(BaseApp.appHost)
        else
            TrafficStats.getTodayWifiBytes()
        for (packageInfo in pkList) {
            // A failure on one package skips only that package.
            try {
                // Packages that share a uid each get that uid's full total.
                val uid = packageInfo.applicationInfo.uid
                val flowValue = if (networkType == 1)
                    synchronized(mobileUsageByUid) { mobileUsageByUid[uid] } ?: 0L
                else
                    synchronized(wifiUsageByUid) { wifiUsageByUid[uid] } ?: 0L
                if (flowValue > 0) {
                    val icon = packageInfo.applicationInfo.loadIcon(pm)
                    val appName = packageInfo.applicationInfo.loadLabel(pm)
                    // The share of today's total in percent, raised to at least 8. For example, 5
                    // MB of 100 MB gives 5 and is stored as 8, while 30 MB gives 30. A total of -1
                    // makes p negative and so 8. A total of 0 makes p infinite, which toInt turns
                    // into Int.MAX_VALUE.
                    val p = flowValue.toFloat() / totalTraffic * 100
                    result.add(
                            FlowSortItemData(
                                    appName.toString(),
                        if (p < 8)
                                    8
                                else
                            p.toInt(),
                                    SystemUtils.formatSize(flowValue),
                                    icon,
                                    flowValue
                            )
                    )
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return result
    }

}
