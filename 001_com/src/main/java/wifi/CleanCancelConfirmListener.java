/*
 * Confirm handler for the Wi-Fi screen's cancel dialog. It records an analytics event, marks the
 * activity cancelled, cancels its animator and dismisses the dialog. It then finishes the activity
 * through FinishIfSafeRunnable, either directly or after a standalone ad. When the
 * wifi_channel_finish_standalone placement is enabled and a loader is created, the loader is tied
 * to the activity unless it is application-scoped. It is then given an AdLoadCallback carrying the
 * finish runnable and started.
 */
package wifi;

import android.view.View;

import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.function.dialog.BaseDialog;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

import ads.callback.AdConfig;
import ads.AdLoader;
import analytics.EventTracker;
import app.core.GlobalState;
import tracking.EventTrackerHolder;

import java.util.Objects;

public final class CleanCancelConfirmListener implements android.view.View.OnClickListener {
    public final JsWifiActivity activity;

    @Override
    public final void onClick(View view) {
        EventTracker instance = EventTrackerHolder.get(GlobalState.app);
        instance.track("event_clean_cancel_dialog_confirm_click");
        JsWifiActivity jsWifiActivity = this.activity;
        // Set before cancel(), which also fires onAnimationEnd, so WifiAnimatorListener sees the
        // flag and skips launching the result screen.
        jsWifiActivity.cancelled = true;
        jsWifiActivity.animator.cancel();
        ((BaseDialog) this.activity.dialog).dismiss();
        JsWifiActivity jsWifiActivity2 = this.activity;
        Objects.requireNonNull(jsWifiActivity2);
        FinishIfSafeRunnable finishIfSafeRunnable = new FinishIfSafeRunnable(jsWifiActivity2);
        // With the placement disabled or without a loader, the activity finishes without an ad.
        if (AdConfig.isAdEnabled("wifi_channel_finish_standalone")) {
            AdLoader loader = ads.core.UniAdsManager.instance.createStandaloneLoader("wifi_channel_finish_standalone");
            if (loader != null) {
                WaterfallAdsLoader waterfallAdsLoader = (WaterfallAdsLoader) loader;
                // An application-scoped loader is not bound to this activity.
                if (!waterfallAdsLoader.isApplicationScope()) {
                    waterfallAdsLoader.setActivity(jsWifiActivity2);
                }
                waterfallAdsLoader.setCallback(new AdLoadCallback(jsWifiActivity2, finishIfSafeRunnable, jsWifiActivity2));
                waterfallAdsLoader.startLoad(0L);
                // Returns without finishing; the AdLoadCallback runs the finish runnable after a
                // dismiss, a failure or an empty load.
                return;
            }
        }
        finishIfSafeRunnable.run();
    }

    public CleanCancelConfirmListener(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }
}
