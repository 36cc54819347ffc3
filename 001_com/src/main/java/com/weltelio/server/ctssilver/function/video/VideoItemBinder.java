/*
 * Binds ShortVideoInfo cells in the multitype grid. Each cell shows its checked state and a
 * thumbnail that Glide loads from the video's local file path, cropped and rounded. A tap goes to
 * a SelectClickListener tied to that cell's item.
 */
package com.weltelio.server.ctssilver.function.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.callback2.AdResult;
import app.callback3.ShortVideoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.drakeet.multitype.ItemViewBinder;
import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.R;

import java.io.File;

public final class VideoItemBinder extends ItemViewBinder<ShortVideoInfo, VideoItemBinder.VideoViewHolder> {
    public AdResult<ShortVideoInfo> listener;
    /**
     * Used here only to convert the 8 dp corner radius to pixels.
     */
    public Context context;

    @Override
    public final void onBindViewHolder(@NonNull VideoViewHolder target, @NonNull ShortVideoInfo data) {
        // The icon is set on every bind because holders are recycled and may still show the
        // previous item's state.
        ImageView checkIcon = target.checkIcon;
        if (data.hasChecked) {
            checkIcon.setImageResource(R.drawable.ic_choose_green);
        } else {
            checkIcon.setImageResource(R.drawable.ic_choose_empty_green);
        }
        // data.url is read as a file path, so the thumbnail comes from local storage.
        RequestBuilder<Drawable> drawable = Glide.with(target.thumbnail)
                .load(new File(data.url));

        int dpToPx = SystemInfo.dpToPx(context, 8);
        // A new transformation is built on each bind, with a radius of 8 dp in pixels.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(dpToPx);
        drawable.apply(new RequestOptions()
                .transform(transformation))
                .into(target.thumbnail);

        // The listener is replaced on each bind so a recycled view never toggles the item it
        // showed before.
        target.itemView.setOnClickListener(new SelectClickListener(this, data, target));
    }

    @NonNull
    @Override
    public final VideoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.fragment_js_video_short_item_gv_content, null);
        return new VideoViewHolder(itemView);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkIcon;

        public ImageView thumbnail;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The child views are looked up once per holder and reused across binds.
            thumbnail = (ImageView) itemView.findViewById(R.id.img);
            checkIcon = (ImageView) itemView.findViewById(R.id.checkbox);
        }
    }

    public VideoItemBinder(Context context, AdResult<ShortVideoInfo> listener) {
        this.context = context;
        this.listener = listener;
    }
}
