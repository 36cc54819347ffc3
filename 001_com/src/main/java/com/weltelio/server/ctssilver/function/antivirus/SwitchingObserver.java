/*
 * One observer class serves four unrelated screens, and kind chooses which. Kind 0 shows a percent
 * in the scan fragment's title and kind 1 shows the scanned path in the garbage clean view. Kind 2
 * hands battery data to the mobile check result screen, and any other value replaces the result
 * list's rows. The target and the incoming value are cast to the types each branch expects, so
 * pairing a kind with the wrong target throws ClassCastException when the first value arrives.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import androidx.lifecycle.Observer;

import app.clean.scan.GarbageCleanFragment;
import app.clean.scan.GarbageViewHolder;
import com.weltelio.server.ctssilver.function.clean.garbage.BaseCleanFragment;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckResultActivity;
import com.weltelio.server.ctssilver.function.mobile.MobileDetectionViewModel;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.result.ResultAdapter;

import java.util.ArrayList;

public final class SwitchingObserver implements Observer {
    public final int kind;
    public final Object target;

    public SwitchingObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                AntiVirusScanFragment2 fragment = (AntiVirusScanFragment2) target;
                // A null percent is shown as the text null, since String.valueOf receives it as an
                // Object.
                Integer percent = (Integer) obj;
                fragment.titleText.setText(String.valueOf(percent));
                return;
            }
            case 1: {
                BaseCleanFragment fragment = (GarbageCleanFragment) target;
                String path = (String) obj;
                int state = GarbageCleanFragment.MODE_SCAN;
                ((GarbageViewHolder) fragment.binding).titleView.setText("扫描路径:" + path);
                return;
            }
            case 2: {
                JSMobileCheckResultActivity activity = (JSMobileCheckResultActivity) target;
                com.weltelio.server.ctssilver.function.mobiledetection.Battery battery = (com.weltelio.server.ctssilver.function.mobiledetection.Battery) obj;
                int tag = JSMobileCheckResultActivity.DEFAULT_FLAG;
                activity.bindBattery(battery);
                return;
            }
            // Catches every kind other than 0, 1 and 2.
            default: {
                JSSingleResultActivity activity = (JSSingleResultActivity) target;
                ArrayList results = (ArrayList) obj;
                ResultAdapter adapter = activity.adapter;
                // The rows are replaced in place with a full refresh, so the adapter keeps its own
                // list instance.
                adapter.items.clear();
                adapter.items.addAll(results);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
