/*
 * Ends the WeChat clean flow by opening the single-result page and closing the current activity.
 * When the callback fires, it reads the selected size from the fragment's view model and records
 * the clean time in shared preferences. It then sets up a result provider with a title, type,
 * analytics event names, source and a message holding that size, and launches the result activity.
 * The Boolean result is not read.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import android.app.Activity;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.clean.JSCleanSingleResultProvider;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.util.Callback;
import com.weltelio.server.ctssilver.function.util.SystemUtils;
import privacy.CommonPrefs;

public final class CleanResultObserver implements Callback<Boolean> {
    public final Activity activity;
    public final WeChatCleanFragment fragment;

    public CleanResultObserver(WeChatCleanFragment wechatScanFragmentNew, Activity activity) {
        this.fragment = wechatScanFragmentNew;
        this.activity = activity;
    }

    @Override
    public final void onResult(Boolean obj) {
        WeChatCleanFragment wechatScanFragmentNew = this.fragment;
        Activity activity = this.activity;
        // If the activity check fails, nothing is written, launched or finished.
        if (SystemInfo.isActivityAlive(activity)) {
            String formatSize = SystemUtils.formatSize((Long) wechatScanFragmentNew.viewModel.selectedSize.getValue());
            CommonPrefs.writer.putLong("pre_garbage_clean_time", System.currentTimeMillis());

            JSCleanSingleResultProvider jSResultProvider = new JSCleanSingleResultProvider();

            jSResultProvider.setTitle("微信专清").setType(JSResultFunType.WX_CLEAN)
                    .setCloseEvent("event_wechat_clean_finish_page_close")
                    .setLogEvent("event_wechat_clean_finish_page_show")
                    .setSource(wechatScanFragmentNew.source)
                    .setText("本次共清理微信" + formatSize);
            JSSingleResultActivity.launch(activity, jSResultProvider);
            // Finishing after the launch lets the result page replace this screen.
            activity.finish();
        }
    }
}
