/*
 * Wraps an already loaded native ad from the SDK as an interstitial and renders it in a custom
 * dialog. The constructor copies creative, campaign, call-to-action, link and app details from the
 * SDK object into inherited fields. load does nothing because the ad arrives loaded. show builds
 * an InsertDialog, which binds images and text into the layout, registers the clickable views and
 * the dislike control with the SDK, and hands itself to the image target and the interaction and
 * download listeners it creates.
 */
package app.ads.tt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.AdHolder;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public final class NativeInterstitialAd extends TtBaseAd implements AdHolder {
    public final TTNativeAd nativeAd;

    public NativeInterstitialAd(UniAdsManager manager, UUID uuid,
                         UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement,
                         long requestTime, TTNativeAd nativeAd) {
        // The ad type passed to the base class is EXT_INTERSTITIAL_EXPRESS for every instance.
        super(manager, uuid, page, placement, requestTime, UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS);
        this.nativeAd = nativeAd;
        // Creative details are read from the SDK object's internal fields
        AdUtils.FieldRef field = AdUtils.ofObject(nativeAd).getField("h");
        // Each value is reached by field names under "h"; the landing page goes one level deeper,
        // through "y" and then "h".
        creative = field.getField("n").asString();
        campaign = field.getField("m").asString();
        callToAction = field.getField("o").asString();
        deepLink = field.getField("e").asString();
        landingPage = field.getField("y").getField("h").asString();
        // The "ap" field holds a JSON string. If building the JSONObject throws, the exception is
        // swallowed and none of the four app fields is assigned, since optString itself does not
        // throw.
        try {
            final JSONObject app = new JSONObject(field.getField("ap").asString());
            appName = app.optString("app_name");
            appVersion = app.optString("app_version");
            developerName = app.optString("developer_name");
            packageName = app.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> loaderParams) {
    }

    @Override
    public final void show(Activity activity) {
        // The dialog object is not stored here. It is handed to the image target and the SDK
        // listeners created in its constructor.
        new InsertDialog(activity, nativeAd);
    }

    /**
     * Builds and binds every view in its constructor. Its fields are public, and the listeners
     * that receive this instance can read them.
     */
    public final class InsertDialog {

        public final Activity activity;
        public final Dialog dialog;
        public final ImageView closeIcon;
        public final TextView dislikeText;
        public final RequestManager imageLoader;
        public final ImageView adImage;
        public final ImageView adLogo;
        public final ViewGroup adRoot;
        public final ImageView iconImage;
        public final TextView titleText;
        public final TextView descText;
        public final TextView actionText;
        public final LinearLayout contentLayout;
        public boolean clicked = false;
        /**
         * Lets code that holds only the dialog reach the enclosing ad.
         */
        public final NativeInterstitialAd outer = NativeInterstitialAd.this;

        public InsertDialog(Activity activity, TTNativeAd nativeAd) {
            this.activity = activity;
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            // Both touch-outside and back-button cancellation are turned off, so in this code the
            // close icon's dismiss is the way to close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");

            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            adLogo = dialog.findViewById(R.id.native_insert_ad_logo);
            adRoot = dialog.findViewById(R.id.native_insert_ad_root);
            iconImage = dialog.findViewById(R.id.tt_bu_icon);
            titleText = dialog.findViewById(R.id.tt_bu_title);
            descText = dialog.findViewById(R.id.tt_bu_desc);
            actionText = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);
            imageLoader = Glide.with(activity);
            // The window spans the parent's width, and its height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The image is sized to the screen width at a 1.78 ratio. For example, a width of 1080
            // gives a height of (int)(1080 / 1.78) = 606. When the metrics are null or the width
            // is 0, the layout's own size is kept.
            DisplayMetrics windowManager = activity.getResources().getDisplayMetrics();
            if (windowManager != null && windowManager.widthPixels > 0) {
                ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
                layoutParams.width = windowManager.widthPixels;
                layoutParams.height = ((int) (layoutParams.width / 1.78f));
                adImage.setLayoutParams(layoutParams);
            }
            closeIcon = dialog.findViewById(R.id.native_insert_close_icon_img);
            // The logo bitmap is encoded as a PNG into memory so Glide can load it from bytes. If
            // getAdLogo returns null or encoding fails, the exception is ignored and the logo view
            // stays empty.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                nativeAd.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, baos);
                imageLoader.load(baos.toByteArray()).into(adLogo);
            } catch (Exception ignored) {
            } finally {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            closeIcon.setOnClickListener(view -> dialog.dismiss());
            bindIcon(nativeAd.getIcon(), iconImage);
            bindText(titleText, nativeAd.getTitle());
            bindText(descText, nativeAd.getDescription());
            setActionText(actionText, nativeAd);
            // Only the first image in the list is loaded. The result goes to ImageTarget, which is
            // given this dialog.
            if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                final RequestBuilder request = imageLoader.load(nativeAd.getImageList().get(0).getImageUrl());
                request.into(new ImageTarget(this));
            }
            // The dislike dialog may be null. In that case the dislike text still takes clicks but
            // does nothing.
            TTAdDislike dislikeDialog = nativeAd.getDislikeDialog(activity);
            if (dislikeDialog != null) {
                dislikeDialog.setDislikeInteractionCallback(new TtDislikeListener());
            }
            if (dislikeText != null) {
                dislikeText.setOnClickListener(view -> {
                    if (dislikeDialog != null) {
                        dislikeDialog.showDislikeDialog();
                    }
                });
            }
            // The same seven views are passed for all three view-list arguments, so the SDK
            // handles clicks on any of them. dislikeText is passed separately as the dislike view,
            // and NativeAdListener receives this dialog.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(adImage);
            clickViewList.add(adLogo);
            clickViewList.add(iconImage);
            clickViewList.add(titleText);
            clickViewList.add(descText);
            clickViewList.add(actionText);
            clickViewList.add(contentLayout);
            nativeAd.registerViewForInteraction(adRoot, clickViewList, clickViewList,
                    clickViewList, dislikeText, new NativeAdListener(this));
            // Download progress for this ad goes to AppDownloadListener, which also receives this
            // dialog.
            nativeAd.setDownloadListener(new AppDownloadListener(this));
        }

        /**
         * Download ads get the download label and dial ads the phone label. Every other
         * interaction type falls back to the details label.
         */
        public final void setActionText(TextView textView, TTNativeAd intertitialAd) {
            switch (intertitialAd.getInteractionType()) {
                case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                    textView.setText(R.string.tt_video_download_apk);
                    break;
                case TTAdConstant.INTERACTION_TYPE_DIAL:
                    textView.setText(R.string.tt_video_dial_phone);
                    break;
                default:
                    textView.setText(R.string.tt_video_mobile_go_detail);
                    break;
            }
        }

        /**
         * The icon is hidden with GONE when the image is null or its URL is empty, so the layout
         * keeps no space for it.
         */
        private void bindIcon(final TTImage image, ImageView imageView) {
            if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                imageView.setVisibility(View.VISIBLE);
                imageLoader.load(image.getImageUrl()).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        /**
         * A null view is ignored. Null or empty text hides the view instead of showing it blank.
         */
        public final void bindText(TextView textView, final String text) {
            if (textView == null) return;
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }
}
