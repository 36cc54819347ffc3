/*
 * Item view for a Baidu content feed entry. setItemData copies the title, up to three image URLs,
 * a source line and an info line from an IBasicCPUData. It then picks a one-picture or
 * three-picture layout and binds each text or image through bindViewContent, which hides views
 * with empty content. Video items get a play-count line and a play overlay, while news and image
 * items get a relative update age from formatRelativeTime. Finally the views are registered with
 * the data object, whose status callback forwards impression and click reports to the handler
 * given to setInteractionHandler.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.core.AdEventHandler;

public final class ExpressItemView extends RelativeLayout {
    /**
     * Item data from the last setItemData call. Fields are assigned only in matching branches, so
     * for a type other than ad, news, image or video, source and infoText keep the values an
     * earlier call left.
     */
    public String contentType;
    public String title;
    public String firstImageUrl;
    public String secondImageUrl;
    public String thirdImageUrl;
    public String source;
    public String infoText;
    /**
     * Set through setInteractionHandler and read only when the SDK reports an event, so it can be
     * set before or after setItemData.
     */
    public AdEventHandler interactionListener;
    public TextView titleView;
    public ImageView leftImageView;
    public ImageView midImageView;
    public ImageView rightImageView;
    public ImageView bigImageView;
    public View itemView;
    public ImageView videoPlayView;
    public TextView sourceView;
    public TextView infoView;

    public ExpressItemView(Context context) {
        super(context, null, 0);
        // Inflates the item layout, attaches it to this view as parent, then looks up each child
        // view by its id.
        itemView =
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.baidu_content_express_item, this, true);
        titleView = itemView.findViewById(R.id.baidu_content_express_top_text_view);
        leftImageView = itemView.findViewById(R.id.baidu_content_express_image_left);
        midImageView = itemView.findViewById(R.id.baidu_content_express_image_mid);
        rightImageView = itemView.findViewById(R.id.baidu_content_express_image_right);
        bigImageView = itemView.findViewById(R.id.baidu_content_express_image_big_pic);
        videoPlayView = itemView.findViewById(R.id.baidu_content_express_video_play);
        sourceView = itemView.findViewById(R.id.baidu_content_express_bottom_first_text);
        infoView = itemView.findViewById(R.id.baidu_content_express_bottom_second_text);
        ImageView closeButton = itemView.findViewById(R.id.baidu_content_express_dislike_icon);
    }

    public void setInteractionHandler(final AdEventHandler handler) {
        interactionListener = handler;
    }

    public void setItemData(final IBasicCPUData data) {
        // Null data leaves the view unchanged.
        if (data == null) {
            return;
        }
        contentType = data.getType();
        title = data.getTitle();
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        // Three thumbnails need more than two small image URLs. Otherwise the first large image
        // URL, or failing that the thumbnail URL, becomes the single image and the other two are
        // emptied.
        if (smallImageUrls != null && smallImageUrls.size() > 2) {
            firstImageUrl = smallImageUrls.get(0);
            secondImageUrl = smallImageUrls.get(1);
            thirdImageUrl = smallImageUrls.get(2);
        } else if (imageUrls != null && imageUrls.size() > 0) {
            firstImageUrl = imageUrls.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else {
            firstImageUrl = data.getThumbUrl();
            secondImageUrl = "";
            thirdImageUrl = "";
        }
        // Ads show the brand name, or a fixed label when it is empty, with a fixed ad label as the
        // info line.
        if ("ad".equalsIgnoreCase(contentType)) {
            source = data.getBrandName();
            if (TextUtils.isEmpty(source)) {
                source = "精选推荐";
            }
            infoText = "广告";
        } else if ("news".equalsIgnoreCase(contentType)) {
            source = data.getAuthor();
            // 上次刷新时间
            String updateTime = data.getUpdateTime();
            infoText = formatRelativeTime(updateTime);
        } else if ("image".equalsIgnoreCase(contentType)) {
            source = data.getAuthor();
            String updateTime = data.getUpdateTime();
            // 上次刷新时间
            infoText = formatRelativeTime(updateTime);
        } else if ("video".equalsIgnoreCase(contentType)) {
            source = data.getAuthor();
            int playCount = data.getPlayCounts();
            StringBuilder sb = new StringBuilder();
            sb.append("播放: ");
            // Negative counts show 0 and counts below 10000 show as they are. Larger counts are
            // shown in units of 10000 with one truncated decimal: 123456 gives "播放: 12.3万", 120000
            // gives "12万" and 10500 gives "1.0万".
            if (playCount < 0) {
                sb.append(0);
            } else if (playCount < 10000) {
                sb.append(playCount);
            } else {
                sb.append(playCount / 10000);
                int dec = playCount % 10000;
                if (dec > 0) {
                    sb.append(".");
                    sb.append(dec / 1000);
                }
                sb.append("万");
            }
            infoText = sb.toString();
        }
        boolean isAd = "ad".equalsIgnoreCase(contentType);
        boolean isVideo = "video".equalsIgnoreCase(contentType);
        bindViewContent(titleView, title, 1);
        // One big picture is shown unless both the second and third URLs are present; in that case
        // the three-image row is used and the big picture is hidden.
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl))
        {
            bindViewContent(bigImageView, firstImageUrl, 2);
            leftImageView.setVisibility(GONE);
            midImageView.setVisibility(GONE);
            rightImageView.setVisibility(GONE);
        }
        else {
            bindViewContent(leftImageView, firstImageUrl, 2);
            bindViewContent(midImageView, secondImageUrl, 2);
            bindViewContent(rightImageView, thirdImageUrl, 2);
            bigImageView.setVisibility(GONE);
        }

        // The play overlay appears only for video items.
        videoPlayView.setVisibility(isVideo ? VISIBLE : GONE);
        bindViewContent(sourceView, source, 1);
        bindViewContent(infoView, infoText, 1);
        ArrayList<View> clickableViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();
        // The title and all four image views are clickable, including hidden ones; the creative
        // view list stays empty.
        clickableViews.add(titleView);
        clickableViews.add(bigImageView);
        clickableViews.add(midImageView);
        clickableViews.add(rightImageView);
        clickableViews.add(leftImageView);
        // Registration uses the root view of the inflated layout, and the callback maps the SDK's
        // performance strings to show and click dispatches.
        data.registerViewForInteraction(
                itemView.getRootView(),
                clickableViews,
                creativeViews,
                new IBasicCPUData.CpuNativeStatusCB() {
                    @Override
                    public void onNotifyPerformance(String performance) {
                        // Without a handler, events are only logged.
                        if (interactionListener != null)
                        {
                            if ("impression".equalsIgnoreCase(performance))
                            {
                                interactionListener.dispatchShow();
                            }
                            else if ("click".equalsIgnoreCase(performance))
                            {
                                interactionListener.dispatchEvent(null);
                            }
                        }
                        Log.d("UniAds", "Baidu NativeCPUView performance: " + performance + ","
                                + "IBasicCPUData.hashCode = " + data.hashCode());
                    }

                    @Override
                    public void onAdDownloadWindowShow() {
                        Log.d("UniAds", "Baidu NativeCPUView onAdDownloadWindowShow: ");
                    }

                    @Override
                    public void onAdStatusChanged(String pkg, int status) {
                        Log.d("UniAds", "Baidu NativeCPUView pkg = " + pkg + ", onAdStatusChanged: " + status);
                    }

                    @Override
                    public void onPermissionShow() {
                        Log.d("UniAds", "Baidu NativeCPUView onPermissionShow: ");
                    }

                    @Override
                    public void onPermissionClose() {
                        Log.d("UniAds", "Baidu NativeCPUView onPermissionClose: ");
                    }

                    @Override
                    public void onPrivacyClick() {
                        Log.d("UniAds", "Baidu NativeCPUView onPrivacyClick: ");
                    }

                    @Override
                    public void onPrivacyLpClose() {
                        Log.d("UniAds", "Baidu NativeCPUView onPrivacyLpClose: ");
                    }
                });
    }

    /**
     * Empty content hides the view. Otherwise the view is shown, and type 1 sets text on a
     * TextView while type 2 loads the URL into an ImageView with Glide, caching all disk data and
     * without animation. A view of the wrong class stays visible with its old content.
     */
    public final void bindViewContent(final View view, final String content, final int type) {
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        if (type == 1) {
            if (view instanceof TextView) {
                ((TextView) view).setText(content);
            }
        } else if (type == 2) {
            if (view instanceof ImageView) {
                Glide.with(getContext())
                        .load(content)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into((ImageView) view);
            }
        }
    }

    public final String formatRelativeTime(final String updateTime) {
        try {
            // Parses the update time with the yyyy-MM-dd HH:mm pattern. Any parse failure returns
            // the input unchanged, and so does a time in the future.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = sdf.parse(updateTime);
            String rlt = updateTime;
            if (date != null) {
                long timeMs = date.getTime();
                long now = System.currentTimeMillis();
                if (now < timeMs) {
                    return rlt;
                }
                // Elapsed seconds select the unit, with a month counted as 30 days and a year as
                // 365. For example, 5400 seconds gives "1小时前", 40 days gives "1月前" and 400 days
                // gives "1年前".
                long time = (now - timeMs) / 1000;
                if (time < 60) {
                    rlt = "刚刚";
                } else if (time < 60 * 60) {
                    rlt = (int) (time / 60) + "分钟前";
                } else if (time < 60 * 60 * 24) {
                    rlt = (int) (time / 3600) + "小时前";
                } else if (time < 60 * 60 * 24 * 30) {
                    rlt = (int) (time / (3600 * 24)) + "天前";
                } else if (time < 60 * 60 * 24 * 365) {
                    rlt = (int) (time / (3600 * 24 * 30)) + "月前";
                } else {
                    rlt = (int) (time / (3600 * 24 * 365)) + "年前";
                }
            }
            return rlt;
        }
        catch (Throwable throwable)
        {
            return updateTime;
        }
    }
}
