/*
 * Sends ad click and show events to background reporting tasks, clicks as event 8 and shows as
 * event 7, passing the ad, position and extras unchanged.
 */
package com.jalritec.module_base;

import android.os.AsyncTask;

import ads.AdEventListener;
import com.zenralix.uniads.UniAds;

import java.util.Map;

public final class AdReportCallback implements AdEventListener {
    @Override
    public final void onAdClick(UniAds uniAds, int i, Map map) {
        // Runs on AsyncTask's shared pool, so reporting never blocks the caller.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ReportKeyEvent8Task(uniAds, i, map));
    }

    @Override
    public final void onAdShow(UniAds uniAds, int i, Map map) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ReportKeyEvent7Task(uniAds, i, map));
    }
}
