package com.weltelio.server.ctssilver.function.flow

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalritec.module_base.BaseApp
import com.weltelio.server.ctssilver.function.util.SizeSpanFormatter
import com.weltelio.server.ctssilver.function.util.SystemUtils
import app.stability.FlowSortItemData
import java.util.Calendar

/**
 * Exposes per-app traffic for one network type. The two uid maps are only refilled by
 * loadUsageByUid, so loadAppFlows sees whatever the last successful load left there.
 */
class FlowSortViewModel : ViewModel() {

    private val TAG = "FlowSortViewModel"

    val listLiveData = MutableLiveData<List<Any>>()
    private val uiStateLiveData = MutableLiveData<JSFlowSortActivityUiState>()

    private val wifiUsageByUid = HashMap<Int, Long>()
    private val mobileUsageByUid = HashMap<Int, Long>()

    // Sums today's traffic per uid for the given network type into usageByUid
    fun loadUsageByUid(networkType: Int, usageByUid: HashMap<Int, Long>) {
        var networkStats: NetworkStats? = null
        val context = BaseApp.appHost

        try {
            val statsManager: NetworkStatsManager = FlowStatsHelper.networkStatsManager
            var subscriberId: String? = null
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // Reading the subscriber id can throw, for example when the phone-state permission
                // is missing. The query then goes on with a null subscriber.
                subscriberId = try {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }

            // Start of today at local midnight, so the summary covers midnight until now.
            val todayCalendar = Calendar.getInstance()
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.MILLISECOND, 0)

            // Any failure here leaves networkStats null, and the maps below keep their previous
            // contents.
            networkStats = statsManager.querySummary(
                    networkType,
                    subscriberId,
                    todayCalendar.timeInMillis,
                    System.currentTimeMillis())
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (networkStats != null) {

            // Cleared only after a successful query, so a failed query never wipes earlier totals.
            usageByUid.clear()

            val bucket = NetworkStats.Bucket()
            // One uid can appear in several buckets, so tx and rx bytes are added up per uid. For
            // example, buckets of 100 and 50 bytes give 150.
            while (networkStats.hasNextBucket()) {
                networkStats.getNextBucket(bucket)

                val value = usageByUid[bucket.uid]
                if (value == null) {
                    usageByUid[bucket.uid] = bucket.txBytes + bucket.rxBytes
                } else {
                    usageByUid[bucket.uid] = value + bucket.txBytes + bucket.rxBytes
                }
            }
        }
    }

    private fun formatTraffic(size: Long): SpannableStringBuilder {
        return SizeSpanFormatter.formatSized(size, 24, 12)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun loadAppFlows(networkType: Int):List<FlowSortItemData>{
        val result = ArrayList<FlowSortItemData>()
        val pm = BaseApp.appHost.getPackageManager()
        val pkList = pm.getInstalledPackages(0)
        Log.e(TAG, "pklist:$pkList")
        if (pkList.isEmpty()) {
            return result
        }
        // Type 1 takes its denominator from today's mobile total. Any other type uses today's wifi
        // total.
        val totalTraffic = if (networkType == 1)
            FlowStatsHelper.getTodayMobileBytes(BaseApp.appHost)
        else
            FlowStatsHelper.getTodayWifiBytes()
        // Apps with no recorded traffic are left out. A failure on one package only skips that
        // package.
        for (packageInfo in pkList) {
            try {
                val uid = packageInfo.applicationInfo.uid
                val flowValue = if (networkType == 1)
                    wifiUsageByUid[uid] ?: 0L
                else
                    mobileUsageByUid[uid] ?: 0L
                if (flowValue > 0) {
                    val icon = packageInfo.applicationInfo.loadIcon(pm)
                    val appName = packageInfo.applicationInfo.loadLabel(pm)
                    // Share of the total in percent. For example, 50 bytes out of 1000 gives 5.
                    // Shares below 8 are raised to 8, and the rest are truncated to an int.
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
