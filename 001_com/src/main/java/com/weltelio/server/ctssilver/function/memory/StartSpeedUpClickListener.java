/*
 * Starts memory speed-up on click. A shared ClickThrottle drops repeat clicks, the click is
 * tracked, and it stops if checkUsageAccess fails. It then plays the animation, shows the content
 * and hides the header. Last, it starts the view model's speed-up job and stores the returned
 * handle.
 */
package com.weltelio.server.ctssilver.function.memory;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;

import com.weltelio.server.ctssilver.common.utils.ClickThrottle;

public final class StartSpeedUpClickListener implements View.OnClickListener {
    public final JSMemoryOptActivity activity;

    public StartSpeedUpClickListener(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The throttle is created on first click and reused by every later click.
        if (ClickThrottle.INSTANCE == null) {
            ClickThrottle.INSTANCE = new ClickThrottle();
        }
        if (ClickThrottle.INSTANCE.isRepeatClick(v)) {
            return;
        }

        EventTrackerHolder.get(v.getContext()).track("event_powerful_acceleration_page_click");

        // Tracking has already happened, so a denied access check still counts as a click.
        if (!this.activity.checkUsageAccess()) {
            return;
        }

        MemoryAccelerateViewModel viewModel = this.activity.viewModel;
        JSMemoryOptActivity activity = this.activity;
        // The UI switches before the job starts, so the animation shows even if the job ends
        // quickly.
        activity.binding.animationView.playAnimation();
        activity.binding.contentContainer.setVisibility(View.VISIBLE);
        activity.binding.headerContainer.setVisibility(View.GONE);
        // The job runs in the view model's scope; the handle is kept in speedUpJob.
        viewModel.setSpeedUpJob(viewModel.startSpeedUp());
    }
}
