/*
 * Handles the confirm button of the exit dialog shown during a boost. It tracks the click, stops
 * both animations, closes the dialog and then finishes the activity. When the
 * "onekey_boost_finish_standalone" ad slot is enabled and a loader exists, the finish waits until
 * AdsShowCallback reports the ad dismissed or the load failed. Otherwise the activity finishes at
 * once.
 */
package app.accelerate;

import android.view.View;

import androidx.annotation.NonNull;

import ads.AdLoader;
import ads.callback.AdConfig;
import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;
import com.weltelio.server.ctssilver.function.dialog.BaseDialog;

public final class BoostConfirmListener implements View.OnClickListener {

    @NonNull
    public final Js1AccelerateActivity activity;

    public BoostConfirmListener(@NonNull Js1AccelerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_clean_cancel_dialog_confirm_click");
        // Must be set before the animations are cancelled, so AnimationEndListener skips
        // checkPermissionAndBoost.
        activity.navigated = true;
        activity.scanAnimation.cancelAnimation();
        activity.completeAnimation.cancelAnimation();
        ((BaseDialog) activity.exitDialog).dismiss();
        Js1AccelerateActivity act = activity;
        // The same task serves as the ad fallback and as the direct finish, so every branch ends
        // through one alive check.
        FinishIfAliveTask finishTask = new FinishIfAliveTask(act);
        if (AdConfig.isAdEnabled("onekey_boost_finish_standalone")) {
            AdLoader adLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("onekey_boost_finish_standalone");
            if (adLoader != null) {
                WaterfallAdsLoader waterfallAdsLoader = (WaterfallAdsLoader) adLoader;
                // Only a loader that is not application-scoped is bound to this activity.
                if (!waterfallAdsLoader.isApplicationScope()) {
                    waterfallAdsLoader.setActivity(act);
                }
                // The activity is passed twice: as the Js1AccelerateActivity whose shouldFinish
                // flag may be set, and as the host on which the ad is shown.
                waterfallAdsLoader.setCallback(new AdsShowCallback(act, finishTask, act));
                // Starts loading with an argument of zero; the outcome arrives in
                // AdsShowCallback.onLoaded or onFailed.
                waterfallAdsLoader.startLoad(0L);
            } else {
                finishTask.run();
            }
        } else {
            finishTask.run();
        }
    }

}
