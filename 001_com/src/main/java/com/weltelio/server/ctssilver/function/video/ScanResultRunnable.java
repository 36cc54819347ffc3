/*
 * Shows a scan result on the main thread once CountdownObserver's wait is over. It reveals the
 * bottom panel, writes the video count and animates the result panel in the first time it appears.
 * It then fills the grid with every video plus a footer. When nothing was found, it instead opens
 * the finished result after a short pause and records the clean time.
 */
package com.weltelio.server.ctssilver.function.video;

import android.util.ArrayMap;
import android.view.View;

import tracking.EventTrackerHolder;
import app.core.GlobalState;
import app.callback3.ShortVideoInfo;
import app.callback3.VideoCleanBean;
import app.callback3.VideoCleaner;

import com.zenralix.matrix.SystemInfo;

import java.util.ArrayList;

public final class ScanResultRunnable implements Runnable {
    public final VideoCleanBean result;
    public final CountdownObserver observer;

    @Override
    public final void run() {
        VideoCleanFragment fragment = observer.fragment;
        fragment.setBottomPanelVisible(true);
        observer.fragment.subtitleView.setText(String.valueOf(result.videoNum));
        observer.fragment.titleView.setText("个");
        VideoCleanFragment videoCleanFragment = observer.fragment;
        // 首次展示结果面板时播放入场动画并上报
        if (videoCleanFragment.resultPanel.getVisibility() != View.VISIBLE) {
            videoCleanFragment.resultPanel.setAlpha(0.0F);
            videoCleanFragment.resultPanel.setTranslationY(SystemInfo.dpToPx(GlobalState.app, 300));
            videoCleanFragment.resultPanel.animate().translationY(0.0F).alpha(1.0F).setDuration(1000L).start();
            videoCleanFragment.resultPanel.setVisibility(View.VISIBLE);
            String eventName = videoCleanFragment.videoType == 17
                    ? "event_douyin_clean_scan_result"
                    : "event_kuaishou_clean_scan_result";
            EventTrackerHolder.get(GlobalState.app).track(eventName);
        }
        ArrayList<Object> list = new ArrayList<>();
        ArrayMap<String, ArrayList<ShortVideoInfo>> videoInfoMap = result.videoInfoMap;
        // Videos from every key are joined in the map's iteration order into one flat list.
        for (String key : videoInfoMap.keySet()) {
            list.addAll(videoInfoMap.get(key));
        }

        if (list.size() > 0) {
            // The trailing FooterItem is the row that FragmentSpanLookup widens to 3 spans.
            list.add(new FooterItem());
            observer.fragment.adapter.setItems(list);
            observer.fragment.adapter.notifyDataSetChanged();
        } else {
            // Waits 1200 ms, then returns early if the activity is gone or finishing, so
            // showResult never runs on a closed screen.
            observer.fragment.cleanButton.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (observer.fragment.getActivity() == null || observer.fragment.getActivity().isFinishing()) return;
                    observer.fragment.showResult(true);
                    // Within this runnable, the clean time is recorded only when the scan found no
                    // videos.
                    VideoCleaner.instance.markCleanedTime(observer.fragment.videoType);
                }
            }, 1200L);
        }
    }

    public ScanResultRunnable(CountdownObserver observer, VideoCleanBean result) {
        this.observer = observer;
        this.result = result;
    }
}
