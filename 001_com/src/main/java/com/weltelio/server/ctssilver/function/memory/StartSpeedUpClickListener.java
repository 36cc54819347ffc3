package com.weltelio.server.ctssilver.function.memory;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.core.AppContextHolder;
import analytics.EventTracker;
import tracking.EventTrackerHolder;

import com.weltelio.server.ctssilver.function.outside.ClickGuard;

public final class StartSpeedUpClickListener implements View.OnClickListener {
    public final JSMemoryOptActivity activity;

    public StartSpeedUpClickListener(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    /**
     * The click is tracked only after ClickGuard allows it. It is tracked even when usage access
     * then blocks the start.
     */
    @Override
    public void onClick(View v) {
        if (!ClickGuard.isAllowed()) {
            return;
        }

        ((EventTracker) EventTrackerHolder.get(v.getContext())).track("event_powerful_acceleration_page_click");

        if (!this.activity.checkUsageAccess()) {
            return;
        }

        MemoryAccelerateViewModel viewModel = this.activity.viewModel;
        JSMemoryOptActivity activity = this.activity;
        // The UI switches to the content view before the job starts.
        activity.binding.animationView.playAnimation();
        activity.binding.contentContainer.setVisibility(View.VISIBLE);
        activity.binding.headerContainer.setVisibility(View.GONE);
        // The job is launched in GlobalScope, so it is not tied to the activity's lifecycle; the
        // handle is kept in speedUpJob.
        viewModel.speedUpJob = BuildersKt.launch(GlobalScope.INSTANCE, AppContextHolder.ioDispatcher,
                CoroutineStart.DEFAULT, new MemoryAccelerateViewModel$startSpeedUp$1(viewModel, null));
    }
}
