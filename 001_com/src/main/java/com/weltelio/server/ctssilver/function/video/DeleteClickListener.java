/*
 * Handles the delete button. It logs a click event, then checks the cached scan result for this
 * video type for at least one checked video. If it finds one, it starts the clean on a background
 * coroutine and hides the bottom panel; otherwise it shows a "no file selected" toast.
 */
package com.weltelio.server.ctssilver.function.video;

import android.view.View;
import android.widget.Toast;

import analytics.EventTracker;
import tracking.EventTrackerHolder;
import ads.callback2.AdListener;
import app.core.GlobalState;
import app.callback3.ShortVideoInfo;
import app.callback3.VideoCleanBean;
import app.callback3.VideoCleaner;

import java.util.ArrayList;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DeleteClickListener implements View.OnClickListener {
    public final VideoCleanFragment fragment;

    @Override
    public final void onClick(View view) {
        // Type 17 logs the first event name, and every other type logs the second.
        String eventName = fragment.videoType == 17
                ?  "event_douyin_clean_scan_click"
                : "event_kuaishou_clean_scan_click";
        EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
        String sourceTag = fragment.sourceTag;
        eventTracker.track(eventName, "source", sourceTag);

        // 从 videoCache 中检测是否存在选中项目
        int type = fragment.videoType;
        VideoCleanBean result = VideoCleaner.instance.videoCache.get(type);

        boolean hasSelected = false;

        // A missing cache entry leaves hasSelected false, so the toast branch runs.
        if (result != null) {
            search:
            for (Map.Entry<String, ArrayList<ShortVideoInfo>> entry : result.videoInfoMap.entrySet()) {
                for (ShortVideoInfo it : entry.getValue()) {
                    if (it.hasChecked) {
                        hasSelected = true;
                        // Leaves both loops at the first checked video, since one is enough to
                        // allow the clean.
                        break search;
                    }
                }
            }
        }

        boolean verify = hasSelected;
        if (verify) {
            CleanViewModel2 vm = fragment.viewModel;
            int videoType = fragment.videoType;
            AdListener completed = new AdListener<Integer>() {};

            // The clean runs on the IO dispatcher in GlobalScope, so it is not cancelled when the
            // fragment's lifecycle ends.
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, completion) -> CleanSelectedVideoXfKt.cleanSelectedVideoXf(videoType, null, vm, fragment, completion));
            // Removes every observer the fragment registered on scanResult, so later values no
            // longer reach this screen while the clean runs.
            fragment.viewModel.scanResult.removeObservers(fragment);
            fragment.setBottomPanelVisible(false);

        } else {
            Toast.makeText(GlobalState.app, "没有选中文件", Toast.LENGTH_LONG).show();
        }
    }

    public DeleteClickListener(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }
}
