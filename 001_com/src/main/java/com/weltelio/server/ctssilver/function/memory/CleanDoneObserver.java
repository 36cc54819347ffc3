/*
 * Reacts to a clean-done emission, ignoring the Boolean value itself. It opens the single-result
 * screen with the running-app count from model, and saves the current time and the activity view
 * model's count under two preference keys. Then it finishes the memory activity.
 */
package com.weltelio.server.ctssilver.function.memory;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.common.utils.CommonPrefs;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public final class CleanDoneObserver implements Observer<Boolean> {
    public final JSMemoryOptActivity activity;
    public final MemoryAccelerateViewModel model;

    public CleanDoneObserver(JSMemoryOptActivity activity, MemoryAccelerateViewModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        JSMemoryOptResultProvider resultProvider = JSMemoryOptResultProvider.createClean(this.model.runningAppCount);
        JSSingleResultActivity.launch(this.activity, resultProvider);
        CommonPrefs.PrefsAccessor.saveLong("pre_memory_accelerate_time", System.currentTimeMillis());
        CommonPrefs.PrefsAccessor.saveLong("pre_memory_accelerate_count", this.activity.viewModel.runningAppCount);
        // Finishing comes after launching, so the result screen replaces this one.
        this.activity.finish();
    }
}
