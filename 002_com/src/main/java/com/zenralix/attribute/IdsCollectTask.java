/*
 * Fills the OAID and GAID of an AttributionHelper's ids on its executor thread, then sends message
 * 1 so the main-thread handler gathers the remaining ids.
 */
package com.zenralix.attribute;

import android.content.Context;

import adid.GaidHelper;
import deviceid.DeviceIdClient;
import threads.ThreadUtils;

import java.util.concurrent.TimeUnit;

public final class IdsCollectTask implements Runnable {
    public final AttributionHelper owner;

    public IdsCollectTask(AttributionHelper attributionHelper) {
        this.owner = attributionHelper;
    }

    @Override
    public final void run() {
        String string;
        String string2 = "";
        AttributionHelper.IdsInfo idsInfo = this.owner.ids;
        Context context = this.owner.context;
        ThreadUtils.checkWorkerThread();
        try {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            DeviceIdClient.Result oaidInfo = new DeviceIdClient(context).fetch();
            // A null result or any exception leaves the OAID as an empty string.
            if (oaidInfo != null) {
                string = oaidInfo.id;
            } else {
                string = "";
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            string = "";
        }
        idsInfo.oaid = string;
        AttributionHelper.IdsInfo idsInfo2 = this.owner.ids;
        Context context2 = this.owner.context;
        ThreadUtils.checkWorkerThread();
        try {
            // On an exception the GAID stays empty; a returned id is stored as it is.
            string2 = GaidHelper.getAdvertisingIdInfo(context2).id;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        idsInfo2.gaid = string2;
        // Sent only after both ids are set, so message 1 sees them.
        this.owner.handler.sendEmptyMessage(1);
    }
}
