/*
 * Uploads numbered key events as protobuf requests enriched with stored attribution data, so that
 * each event id is uploaded successfully once, with the record kept across launches.
 * reportKeyEvent is the entry point: it loads the persisted set of reported ids, claims the event
 * under a lock, then runs reportEventBasic on an IO coroutine, which delegates to reportEventData2
 * to build and send the request. Only a non-null response marks the event as reported, in memory
 * and in shared preferences, and every attempt releases its pending claim so a later call can
 * retry.
 */
package com.jalritec.module_base.utils

import android.content.Context
import android.util.Log
import com.zenralix.attribute.AttributionStore
import com.zenralix.matrix.HttpClient
import com.jalritec.module_base.BuildChannelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import policy.nano.ReportE

object ReportKeyEventUtils {
    /**
     * Chosen once when the object initializes: channel "A0" or any channel starting with "test"
     * (case-insensitive) uses the test endpoint, and all others use the production one.
     */
    @JvmField
    var reportUrl: String = if (BuildChannelUtils.channel == "A0") {
        "https://test-api.example/cm/addiction-report"
    } else if (BuildChannelUtils.channel.startsWith("test", true)) {
        "https://test-api.example/cm/addiction-report"
    } else {
        "https://api.example/cm/addiction-report"
    }
    /**
     * While not -1, the next reportKeyEvent call that finds attribution data resets it and first
     * reports event "1"; no code here sets it to anything but -1.
     */
    @JvmField
    var sentFlag = -1
    
    @JvmStatic
    fun reportEventBasic(
        event: String,
        ctx: Context,
    ): ReportE.AddictionReportResponse? {
        return reportEventData2(event, ctx, null, null, null, null, null)
    }
    
    @JvmStatic
    fun reportEventData2(
        event: String,
        ctx: Context,
        extAdShowCnt: Int?,
        extAdClickCnt: Int?,
        placementIdAdShowCnt: Map<String, Int>?,
        pageName: String?,
        reportTag: String?
    ): ReportE.AddictionReportResponse? {
        try {
            Log.d(
                "ReportKeyEventUtils",
                "reportEventData() called with: event = ${event}, ctx = ${ctx}, extAdShowCnt = ${extAdShowCnt}, extAdClickCnt = ${extAdClickCnt}"
            )
            val reportE = ReportE.AddictionReportRequest()
            // event must be a decimal integer string; otherwise toInt throws, the outer catch logs
            // it and null is returned.
            reportE.eventId = event.toInt()
            AttributionStore.load(ctx)?.run {
                // 媒体来源
                reportE.mediaSource = this.mediaSource
                reportE.installTime = this.installTime
                reportE.clickTime = this.clickTime
                // 广告站点id
                reportE.adSiteId = this.adSiteId
                // 广告计划id
                reportE.adPlanId = this.adPlanId
                // 广告系列id
                reportE.adCampaignId = this.adCampaignId
                // 广告创意id
                reportE.adCreativeId = this.adCreativeId
                val extraInfoList = ArrayList<ReportE.AddictionReportRequest.ExtraEntry>()
                val extraInfoMap = extraInfo
                if (extraInfoMap != null) {
                    try {
                        val keys = extraInfoMap.keys()
                        while (keys.hasNext()) {
                            val extraEntry = ReportE.AddictionReportRequest.ExtraEntry()
                            val key = keys.next()
                            extraEntry.key = key
                            extraEntry.value = extraInfoMap.getString(key)
                            extraInfoList.add(extraEntry)
                        }
                        // Extras are assigned only after every key is read, so an exception
                        // mid-loop leaves extras unset rather than partly filled.
                        reportE.extras = extraInfoList.toTypedArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            extAdShowCnt?.let {
                reportE.extAdShowCnt = it
            }
            extAdClickCnt?.let {
                reportE.extAdClickCnt = it
            }
            placementIdAdShowCnt?.let {
                val placementIdAdShowCountEntry =
                    ArrayList<ReportE.AddictionReportRequest.PlacementIdAdShowCntEntry>()
                for ((key, value) in placementIdAdShowCnt) {
                    val entry = ReportE.AddictionReportRequest.PlacementIdAdShowCntEntry()
                    entry.key = key
                    entry.value = value
                    placementIdAdShowCountEntry.add(entry)
                }
                reportE.placementIdAdShowCnt = placementIdAdShowCountEntry.toTypedArray()
            }
            pageName?.let {
                reportE.pageName = it
            }
            reportTag?.let {
                reportE.reportTag = it
            }
            val clientResponse =
                HttpClient.sendProtoDefault(
                    ctx.applicationContext,
                    reportUrl,
                    reportE,
                    ReportE.AddictionReportResponse::class.java
                )
            // Returns null when the body is not an AddictionReportResponse, and reportKeyEvent
            // treats null as a failure.
            return clientResponse.body as? ReportE.AddictionReportResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return null
    }
    
    /**
     * Replaced by a fresh copy on each success rather than mutated, and stored as-is in
     * preferences.
     */
    @JvmField
    var reportedEvents = HashSet<String>()

    private val reportLock = Any()
    /**
     * Event ids with an upload in flight, so that concurrent calls do not upload the same id
     * twice.
     */
    private val pendingEvents = HashSet<String>()
    
    @JvmStatic
    fun reportKeyEvent(event: String, ctx: Context) {
        try {
            val sp =
                ctx.applicationContext.getSharedPreferences("report_key_event_sp", Context.MODE_PRIVATE)
            // Loaded from preferences only while the in-memory set is empty, as on the first call
            // after start.
            if (reportedEvents.size == 0) {
                reportedEvents =
                    sp.getStringSet("had_report", HashSet<String>()) as HashSet<String>
            }
            val attributionInfo = AttributionStore.load(ctx)
            // The recursive call reports "1" before this event, and the flag is reset first so the
            // recursion does not repeat it.
            if (sentFlag != -1 && attributionInfo != null) {
                sentFlag = -1
                Log.i("ReportKeyEventUtils", "reportKeyEvent 1")
                reportKeyEvent("1", ctx)
            }
            val shouldReport = synchronized(reportLock) {
                // Checking reportedEvents and claiming the pending slot under one lock means two
                // threads calling with "6" start at most one upload.
                !reportedEvents.contains(event) && pendingEvents.add(event)
            }
            if (shouldReport) {
                GlobalScope.launch(context = Dispatchers.IO) {
                    try {
                        val result = reportEventBasic(event, ctx)
                        Log.i("ReportKeyEventUtils", "report ${event}")
                        if (result != null) {
                            synchronized(reportLock) {
                                // Copying means neither the set returned by getStringSet nor one
                                // already passed to putStringSet is ever mutated.
                                val set = HashSet<String>(reportedEvents)
                                set.add(event)
                                reportedEvents = set
                                sp.edit().putStringSet("had_report", reportedEvents).apply()
                            }
                            Log.i("ReportKeyEventUtils", "report ${event} success")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        synchronized(reportLock) {
                            // Runs on success and failure alike, so a thrown error or null result
                            // lets a later call retry the event.
                            pendingEvents.remove(event)
                        }
                    }
                }
            } else {
                Log.i("ReportKeyEventUtils", "had report $event")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
