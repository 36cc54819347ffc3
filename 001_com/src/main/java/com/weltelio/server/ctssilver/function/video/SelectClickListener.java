/*
 * Flips the checked flag of one video when its grid cell is tapped and swaps the holder's check
 * icon directly, without notifying the adapter. The flag lives on the ShortVideoInfo object, so
 * the next bind in VideoItemBinder reads the same state.
 */
package com.weltelio.server.ctssilver.function.video;

import android.view.View;
import android.widget.ImageView;

import com.weltelio.server.ctssilver.R;

import app.callback3.ShortVideoInfo;

public final class SelectClickListener implements View.OnClickListener {
    public final VideoItemBinder adapter;
    public final ShortVideoInfo item;
    public final VideoItemBinder.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        ShortVideoInfo videoInfo = item;
        videoInfo.hasChecked = !videoInfo.hasChecked;
        ImageView checkIcon = holder.checkIcon;
        if (item.hasChecked) {
            checkIcon.setImageResource(R.drawable.ic_choose_green);
        } else {
            checkIcon.setImageResource(R.drawable.ic_choose_empty_green);
        }
    }

    public SelectClickListener(VideoItemBinder adapter, ShortVideoInfo item, VideoItemBinder.VideoViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
