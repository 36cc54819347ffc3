/*
 * Runnable that AdReportCallback queues for each ad show; it reports event 7 with the ad's
 * placement id and page name, the position in the first int slot and 0 in the second.
 */
package com.jalritec.module_base;

import com.zenralix.uniads.UniAds;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import java.util.Map;

public final class ReportKeyEvent7Task implements Runnable {
    public final UniAds ads;
    public final Map extras;
    public final int position;

    public ReportKeyEvent7Task(UniAds uniAds, int i, Map map) {
        this.ads = uniAds;
        this.position = i;
        this.extras = map;
    }

    @Override
    public final void run() {
        UniAds uniAds = this.ads;
        int i = this.position;
        Map map = this.extras;
        String str = "";
        // A null ad yields an empty placement id and page name instead of a crash.
        String placementId = uniAds != null ? uniAds.getPlacementId() : str;
        if (uniAds != null) {
            str = uniAds.getPageName();
        }
        ReportKeyEventUtils.reportEventData2(String.valueOf(7), BaseApp.getAppContext(), i, 0, map, str, placementId);
    }
}
