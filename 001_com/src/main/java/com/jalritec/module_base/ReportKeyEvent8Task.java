/*
 * Runnable that AdReportCallback queues for each ad click; it reports event 8 with the ad's
 * placement id and page name, 0 in the first int slot and the position in the second.
 */
package com.jalritec.module_base;

import com.zenralix.uniads.UniAds;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import java.util.Map;

public final class ReportKeyEvent8Task implements Runnable {
    public final UniAds ads;
    public final Map extras;
    public final int position;

    public ReportKeyEvent8Task(UniAds uniAds, int i, Map map) {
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
        ReportKeyEventUtils.reportEventData2(String.valueOf(8), BaseApp.getAppContext(), 0, i, map, str, placementId);
    }
}
