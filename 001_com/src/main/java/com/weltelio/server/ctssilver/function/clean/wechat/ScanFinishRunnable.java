/*
 * Ends the WeChat clean flow with a fixed message instead of a cleaned size. It logs a scan-result
 * analytics event with status clean and records the clean time in shared preferences. It then
 * launches the single-result activity with the same title, type, event names and source as
 * CleanResultObserver, and finishes the fragment's activity.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import android.app.Activity;

import app.core.GlobalState;
import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.clean.JSCleanSingleResultProvider;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import privacy.CommonPrefs;
import tracking.EventTrackerHolder;

import java.util.HashMap;

public final class ScanFinishRunnable implements Runnable {
    public final WeChatCleanFragment fragment;

    public ScanFinishRunnable(WeChatCleanFragment wechatScanFragmentNew) {
        this.fragment = wechatScanFragmentNew;
    }

    @Override
    public final void run() {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and this check guards both the
        // launch and the finish.
        if (SystemInfo.isActivityAlive(activity)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("status", "clean");
            EventTrackerHolder.get(GlobalState.app).track("event_wechat_clean_scan_result", map);
            CommonPrefs.writer.putLong("pre_garbage_clean_time", System.currentTimeMillis());
            JSCleanSingleResultProvider jSResultProvider = new JSCleanSingleResultProvider();

            jSResultProvider.setTitle("微信专清").setType(JSResultFunType.WX_CLEAN).setCloseEvent("event_wechat_clean_finish_page_close").setLogEvent("event_wechat_clean_finish_page_show").setSource(this.fragment.source).setText("微信已清理干净");
            JSSingleResultActivity.launch(activity, jSResultProvider);
            activity.finish();
        }
    }
}
