/*
 * Shows a TT native ad as an interstitial by building a custom dialog from a layout and filling it
 * with the ad's logo, icon, title, description, action label and first image. The constructor
 * fills the descriptive fields from the native reflection entries or, failing that, from nested
 * fields of the SDK object. Each show call builds a new InsertDialog. That dialog registers its
 * views with the SDK, attaches dislike and download callbacks, and its close icon dismisses it and
 * dispatches dismiss to the shared event handler.
 */
package ads.tt2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import ads.AdHolder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class NativeInterstitialAd extends BaseTTAd implements AdHolder {
    public final TTNativeAd nativeAd;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Nothing is set up at load time; all wiring happens when show builds the dialog.
     */
    @Override
    public final void load(AdsRequestParams<? extends UniAds> request) {
    }

    /**
     * Holds the dialog and its views for one display; all setup runs in the constructor, which
     * needs an activity for both the Dialog and Glide.
     */
    public final class InsertDialog {
        public final ImageView adImage;
        public final TextView descriptionText;
        public final TextView dislikeText;
        public final RequestManager imageLoader;
        public final Activity activity;
        public final ViewGroup adRoot;
        public final ImageView closeIcon;
        public final LinearLayout contentLayout;
        public final Dialog dialog;
        public final TextView downloadText;
        public final ImageView iconImage;
        public final ImageView logoImage;
        public final TextView titleText;
        public boolean shown = false;
        public final NativeInterstitialAd outer = NativeInterstitialAd.this;

        public InsertDialog(Activity activity, TTNativeAd ad) {
            this.activity = activity;
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            // Feature 1 is Window.FEATURE_NO_TITLE. With cancel and outside-touch both disabled,
            // the close icon is the dismiss path this code provides.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");
            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            logoImage = dialog.findViewById(R.id.native_insert_ad_logo);
            adRoot = dialog.findViewById(R.id.native_insert_ad_root);
            iconImage = dialog.findViewById(R.id.tt_bu_icon);
            titleText = dialog.findViewById(R.id.tt_bu_title);
            descriptionText = dialog.findViewById(R.id.tt_bu_desc);
            downloadText = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);
            imageLoader = Glide.with(activity);
            Window window = dialog.getWindow();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and
            // is as tall as its content.
            window.setLayout(-1, -2);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (dm != null && dm.widthPixels > 0) {
                ViewGroup.LayoutParams params = adImage.getLayoutParams();
                params.width = dm.widthPixels;
                // Height keeps a 1.78 width-to-height ratio; for example, a 1080-pixel-wide screen
                // gives 1080 / 1.78 = 606.7, truncated to 606.
                params.height = (int) (((float) params.width) / 1.78f);
                adImage.setLayoutParams(params);
            }
            closeIcon = dialog.findViewById(R.id.native_insert_close_icon_img);
            // The logo bitmap is encoded as PNG bytes so Glide can load it from a byte array. If
            // getting or encoding it throws an Exception, the error is ignored and the logo view
            // gets no image; the stream is closed on each path.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                try {
                    Bitmap bitmap = ad.getAdLogo();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    imageLoader.load(byteArrayOutputStream.toByteArray()).into(logoImage);
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception ignored) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th2) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                throw th2;
            }
            // Dismisses the dialog first, then reports dismiss through the outer ad's handler.
            closeIcon.setOnClickListener(view -> {
                dialog.dismiss();
                outer.eventSink.dispatchDismiss();
            });
            TTImage icon = ad.getIcon();
            // The icon view is hidden unless the ad has an icon with a non-empty URL.
            if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
                iconImage.setVisibility(View.VISIBLE);
                imageLoader.load(icon.getImageUrl()).into(iconImage);
            } else {
                iconImage.setVisibility(View.GONE);
            }
            setTextOrHide(titleText, ad.getTitle());
            setTextOrHide(descriptionText, ad.getDescription());
            setActionText(downloadText, ad);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                RequestBuilder<Drawable> load = imageLoader.load(ad.getImageList().get(0).getImageUrl());
                ImageLoadTarget imageLoadTarget = new ImageLoadTarget(this);
                load.into(imageLoadTarget);
            }
            // The dislike dialog may be null; the click handler checks again, so tapping the text
            // then does nothing.
            TTAdDislike dislike = ad.getDislikeDialog(activity);
            if (dislike != null) {
                dislike.setDislikeInteractionCallback(new DislikeLogger());
            }
            if (dislikeText != null) {
                dislikeText.setOnClickListener(view -> {
                    if (dislike != null) dislike.showDislikeDialog();
                });
            }
            // The same seven views go into all three view-list arguments, with dislikeText as the
            // dislike view; interaction and download callbacks receive this dialog.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(adImage);
            clickableViews.add(logoImage);
            clickableViews.add(iconImage);
            clickableViews.add(titleText);
            clickableViews.add(descriptionText);
            clickableViews.add(downloadText);
            clickableViews.add(contentLayout);
            ad.registerViewForInteraction(adRoot, clickableViews, clickableViews, clickableViews, dislikeText, new NativeAdInteractionListener(this));
            ad.setDownloadListener(new AppDownloadListener(this));
        }

        /**
         * Type 4 gets the download label and 5 the dial label, matching interactionTypeName; any
         * other type gets the go-to-detail label.
         */
        public final void setActionText(TextView actionText, TTNativeAd ad) {
            int i = ad.getInteractionType();
            if (i == 4) {
                actionText.setText(R.string.tt_video_download_apk);
            } else if (i == 5) {
                actionText.setText(R.string.tt_video_dial_phone);
            } else {
                actionText.setText(R.string.tt_video_mobile_go_detail);
            }
        }

        /**
         * A null view is skipped; null or empty text hides the view, otherwise the view is made
         * visible with the text.
         */
        public final void setTextOrHide(TextView textView, String text) {
            if (textView == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    @Override
    public final void show(final Activity activity) {
        // The dialog is not kept; each call builds a fresh one bound to the given activity.
        new InsertDialog(activity, nativeAd);
    }

    public NativeInterstitialAd(UniAdsManager app, UUID cacheKey, UniAdsProto.AdsPage pageInfo, UniAdsProto.AdsPlacement placementInfo, long timeout, TTNativeAd ad, UniAdsProto.TTAdsReflection tt_reflection) {
        // The ads type is fixed to EXT_INTERSTITIAL_EXPRESS, so the base expiry uses that type's
        // cache timeout.
        super(app, cacheKey, pageInfo, placementInfo, timeout, UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS);
        nativeAd = ad;
        Map<String, Object> parsed = ReflectionParser.parseReflection(ad, tt_reflection != null ? tt_reflection.nativeInfos : null);
        if (parsed != null && parsed.size() > 0) {
            restoreFields(parsed);
        } else {
            // Fallback path: two levels of nested fields lead to the object from which the same
            // strings, the first landing-page entry and the app JSON are read.
            AdUtils.FieldRef field = AdUtils.ofObject(ad).getField("g").getField("a");
            creative = field.getField("m").asString();
            campaign = field.getField("n").asString();
            cta = field.getField("o").asString();
            deepLink = field.getField("e").asString();
            ArrayList<?> imageInfoList = field.getField("i").castTo(ArrayList.class);
            if (imageInfoList != null && imageInfoList.size() > 0) {
                landingPage = AdUtils.ofObject(imageInfoList.get(0)).getField("a").asString();
            }
            try {
                // Missing or invalid app JSON is swallowed, leaving the four app fields unset.
                JSONObject app_info = new JSONObject(field.getField("aK").asString());
                appName = app_info.optString("app_name");
                appVersion = app_info.optString("app_version");
                developer = app_info.optString("developer_name");
                packageName = app_info.optString("package_name");
            } catch (Throwable ignored) {
            }
        }
    }
}
