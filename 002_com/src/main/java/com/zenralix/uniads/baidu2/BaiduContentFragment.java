/*
 * Hosts a content feed in a fragment and mirrors the feed's attach tracking: pausing acts like a
 * detach and resuming restarts monitoring. The content must be set before the view is created;
 * otherwise the fragment shows nothing.
 */
package com.zenralix.uniads.baidu2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaiduContentFragment extends Fragment {
    public BaiduContentExpress content;

    @Override
    public final void onPause() {
        super.onPause();
        if (content != null) {
            // Same effect as a view detach: no impressions are sent and display callbacks stop.
            content.attached = false;
            content.displayManager.unregisterDisplayListener(content);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (content != null) {
            // Marks the feed attached, re-registers for display events and re-binds visible rows
            // if the screen is on.
            content.startMonitoring();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return content != null ? content.rootView : null;
    }
}
