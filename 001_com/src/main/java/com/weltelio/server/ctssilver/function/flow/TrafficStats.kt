/*
 * Reads whole-device traffic totals from NetworkStatsManager for today or the current calendar
 * month, split into Wi-Fi and mobile. Each getter sums received and sent bytes from the start of
 * the period to now, and returns -1 when the query throws. networkStatsManager must be assigned
 * first, and so must mApp for the monthly mobile figure. Because both are read inside the try
 * blocks, an unassigned one also ends in -1.
 */
package com.weltelio.server.ctssilver.function.flow

import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.Calendar

object TrafficStats {
    lateinit var networkStatsManager: NetworkStatsManager
    lateinit var mApp: Application

    //设置起始时间
    val monthStartMillis: Long
        get() {

            // Example: at 14:30 on the 15th, the six-argument set keeps year, month and day and
            // zeroes hour, minute and second. Moving the day to the month's actual minimum then
            // gives the 1st at 00:00:00.
            val calendar = Calendar.getInstance()
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            calendar[Calendar.DAY_OF_MONTH] =
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            return calendar.timeInMillis
        }

    val todayStartMillis: Long
        get() {
            // Local midnight of the current day in the default time zone. All today figures in
            // this package use it as their start.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }


    @RequiresApi(Build.VERSION_CODES.M)
    fun getTodayWifiBytes(): Long {
        // A query failure returns -1 from the function itself; otherwise the result is received
        // plus sent bytes.
        val networkStatsBucket: NetworkStats.Bucket = try {
            networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI, "",
                todayStartMillis,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            return -1
        }
        return networkStatsBucket.rxBytes + networkStatsBucket.txBytes
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMonthWifiBytes(): Long {
        return try {
            // Wi-Fi queries pass an empty subscriber id, as they do in the other callers shown.
            val networkStatsBucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI, "",
                monthStartMillis,
                System.currentTimeMillis()
            )
            networkStatsBucket.rxBytes + networkStatsBucket.txBytes
        } catch (e: Exception) {
            -1
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    fun getMonthMobileBytes(): Long {
        return try {
            val networkStatsBucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                getSubscriberId2(mApp),
                monthStartMillis,
                System.currentTimeMillis()
            )
            networkStatsBucket.rxBytes + networkStatsBucket.txBytes
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Any throwable, such as a denied read of the subscriber id, becomes null. That null is then
     * passed as the subscriber id in the mobile queries.
     */
    fun getSubscriberId2(context: Context) = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getTodayMobileBytes(context: Context): Long {
        val networkStatsBucket: NetworkStats.Bucket = try {
            networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                getSubscriberId2(context),
                todayStartMillis,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            return -1
        }
        return networkStatsBucket.txBytes + networkStatsBucket.rxBytes
    }


}
