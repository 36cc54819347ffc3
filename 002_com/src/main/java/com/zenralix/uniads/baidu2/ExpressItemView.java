/*
 * Inflates one feed item layout and fills it from a CpuResponse. setItemData takes the item type
 * to choose the source and info texts, picks up to three image urls, and then binds them. Three
 * small images fill a three-image row; otherwise one url fills the big picture. bindView hides any
 * view whose data is empty, so missing fields collapse out of the layout. The texts and urls are
 * kept in fields between calls.
 */
package com.zenralix.uniads.baidu2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sky.CpuResponse;

import com.bumptech.glide.load.resource.gif.GifOptions;

public final class ExpressItemView extends RelativeLayout {

    public View rootView;
    public ImageView leftImageView, midImageView, rightImageView, bigPicImageView, videoPlayIcon;
    public TextView topTextView, bottomFirstTextView, bottomSecondTextView;

    /**
     * These hold the values from the last setItemData call. For a type other than ad, news, image
     * or video, sourceName and infoText are not reassigned and keep the previous call's values.
     */
    public String type, title, sourceName, imageUrl1, imageUrl2, imageUrl3, infoText;


    public ExpressItemView(Context context) {
        super(context, null, 0);
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.baidu_content_express_item, this, true);

        topTextView = rootView.findViewById(R.id.baidu_content_express_top_text_view);
        leftImageView = rootView.findViewById(R.id.baidu_content_express_image_left);
        midImageView = rootView.findViewById(R.id.baidu_content_express_image_mid);
        rightImageView = rootView.findViewById(R.id.baidu_content_express_image_right);
        bigPicImageView = rootView.findViewById(R.id.baidu_content_express_image_big_pic);
        videoPlayIcon = rootView.findViewById(R.id.baidu_content_express_video_play);
        bottomFirstTextView = rootView.findViewById(R.id.baidu_content_express_bottom_first_text);
        bottomSecondTextView = rootView.findViewById(R.id.baidu_content_express_bottom_second_text);
        ImageView dislikeIcon = rootView.findViewById(R.id.baidu_content_express_dislike_icon);
    }

    public void setItemData(CpuResponse response) {
        // A null response leaves the view exactly as it was.
        if (response == null) {
            return;
        }

        type = response.getType();
        title = response.getTitle();

        parseImageUrls(response);

        // Ads show the brand name, or a fixed fallback label when it is empty, and a fixed label
        // as the info text.
        if ("ad".equalsIgnoreCase(type)) {
            sourceName = response.getBrandName();
            if (TextUtils.isEmpty(sourceName)) {
                sourceName = "精选推荐";
            }
            infoText = "广告";
        } else if ("news".equalsIgnoreCase(type)) {
            sourceName = response.getAuthor();
            // formatTimeAgo turns the update time into a relative age, or returns it unchanged
            // when it cannot be parsed.
            infoText = formatTimeAgo(response.getUpdateTime());
        } else if ("image".equalsIgnoreCase(type)) {
            sourceName = response.getAuthor();
            infoText = formatTimeAgo(response.getUpdateTime());

        } else if ("video".equalsIgnoreCase(type)) {
            sourceName = response.getAuthor();
            int playCounts = response.getPlayCounts();
            StringBuilder sb = new StringBuilder("播放: ");
            // A negative count prints 0. Below 10000 the count is printed as is. Above that it is
            // printed in units of 10000 with one truncated decimal when there is a remainder:
            // 123456 gives "12.3", 120000 gives "12", and 100500 gives "10.0".
            if (playCounts < 0) {
                sb.append(0);
            } else if (playCounts < 10000) {
                sb.append(playCounts);
            } else {
                sb.append(playCounts / 10000);
                if (playCounts % 10000 > 0) {
                    sb.append(".").append((playCounts % 10000) / 1000);
                }
                sb.append("万");
            }
            infoText = sb.toString();
        }
        if ("ad".equalsIgnoreCase(type)) {

        }

        boolean isVideo = "video".equalsIgnoreCase(type);

        bindView(topTextView, title, 1);
        // The three-image row needs both the second and third urls; if either is empty, imageUrl1
        // goes to the big picture and the row is hidden.
        if (TextUtils.isEmpty(imageUrl2) || TextUtils.isEmpty(imageUrl3)) {
            bindView(bigPicImageView, imageUrl1, 2);
            leftImageView.setVisibility(View.GONE);
            midImageView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.GONE);
        } else {
            bindView(leftImageView, imageUrl1, 2);
            bindView(midImageView, imageUrl2, 2);
            bindView(rightImageView, imageUrl3, 2);
            bigPicImageView.setVisibility(View.GONE);
        }

        // The play icon is shown only for video items.
        videoPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        bindView(bottomFirstTextView, sourceName, 1);
        bindView(bottomSecondTextView, infoText, 1);
    }

    // type 1 shows the data as text, type 2 loads it as an image url
    public final void bindView(View view, String data, int type) {
        // Empty or null data hides the view. Data of the wrong kind for the view leaves it visible
        // but unchanged.
        if (TextUtils.isEmpty(data)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (type == 1 && view instanceof TextView) {
                ((TextView) view).setText(data);
            } else if (type == 2 && view instanceof ImageView) {
                // Glide caches both source and transformed images on disk and shows GIFs as a
                // still frame.
                Glide.with(getContext()).load(data).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .set(GifOptions.DISABLE_ANIMATION, true)
                        .into((ImageView) view);
            }
        }
    }

    /**
     * Parses the minute-precision time in the device's default time zone and buckets the elapsed
     * time. Months are counted as 30 days and years as 365 days, so 45 days (3888000 s) gives 1
     * month, and 90 minutes (5400 s) gives 1 hour. A future time or an unparseable string is
     * returned as it came.
     */
    public final String formatTimeAgo(String publishTime) {
        try {
            // The formatter is built on each call because SimpleDateFormat keeps mutable state.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date postDate = sdf.parse(publishTime);
            if (postDate == null) {
                return publishTime;
            }

            long postTime = postDate.getTime();
            long currentTime = System.currentTimeMillis();

            if (currentTime < postTime) {
                return publishTime;
            }

            long elapsedSeconds = (currentTime - postTime) / 1000;

            if (elapsedSeconds < 60) {
                return "刚刚";
            } else if (elapsedSeconds < 60 * 60) {
                return (int) (elapsedSeconds / 60) + "分钟前";
            } else if (elapsedSeconds < 60 * 60 * 24) {
                return (int) (elapsedSeconds / (60 * 60)) + "小时前";
            } else if (elapsedSeconds < 60 * 60 * 24 * 30) {
                return (int) (elapsedSeconds / (60 * 60 * 24)) + "天前";
            } else if (elapsedSeconds < 60 * 60 * 24 * 365) {
                return (int) (elapsedSeconds / (60 * 60 * 24 * 30)) + "月前";
            } else {
                return (int) (elapsedSeconds / (60 * 60 * 24 * 365)) + "年前";
            }
        } catch (Throwable e) {
            return publishTime;
        }
    }

    /**
     * Small images are used only when there are at least three. Otherwise the first original image
     * is used, or else the thumbnail. In both of those cases urls two and three are emptied, which
     * sends setItemData to the big-picture layout.
     */
    public final void parseImageUrls(CpuResponse response) {
        List<String> originalImages = response.getImageUrls();
        List<String> smallImages = response.getSmallImageUrls();

        if (smallImages != null && smallImages.size() > 2) {
            imageUrl1 = smallImages.get(0);
            imageUrl2 = smallImages.get(1);
            imageUrl3 = smallImages.get(2);
        } else if (originalImages != null && originalImages.size() > 0) {
            imageUrl1 = originalImages.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else {
            imageUrl1 = response.getThumbUrl();
            imageUrl2 = "";
            imageUrl3 = "";
        }

    }
}
