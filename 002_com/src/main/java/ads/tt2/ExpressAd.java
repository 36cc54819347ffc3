/*
 * Wraps a TT native express ad as a holder that is shown as an interaction ad on the given
 * activity and exposes no view of its own. applyReflection fills the inherited descriptive fields,
 * preferring a map parsed from the express entries of the reflection config and otherwise reading
 * nested fields of the SDK object directly. An activity is supplied only through the second
 * constructor, and when present it becomes the context.
 */
package ads.tt2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import ads.AdHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class ExpressAd extends NativeExpressAd implements AdHolder {
    public final Activity activity;

    @Override
    public final void applyReflection(UniAdsProto.TTAdsReflection tt_reflection) {
        UniAdsProto.TTAdsReflectionInfo[] infos = null;
        if (tt_reflection != null) {
            infos = tt_reflection.expressInfos;
        }
        // A null config passes null infos; a null or empty result sends control to the direct
        // field read below.
        Map<String, Object> parsed = ReflectionParser.parseReflection(expressAd, infos);
        if (parsed != null && parsed.size() > 0) {
            restoreFields(parsed);
        } else {
            AdUtils.FieldRef adx = AdUtils.ofObject(expressAd).getField("c");
            creative = adx.getField("m").asString();
            campaign = adx.getField("n").asString();
            cta = adx.getField("o").asString();
            deepLink = adx.getField("e").asString();
            ArrayList<?> imageInfoList = adx.getField("i").castTo(ArrayList.class);
            if (imageInfoList != null && imageInfoList.size() > 0) {
                // Only the first list entry supplies the landing page; a missing or empty list
                // leaves it unchanged.
                landingPage = AdUtils.ofObject(imageInfoList.get(0)).getField("a").asString();
            }
            try {
                // App details come as a JSON string. If it is missing or invalid, the exception is
                // swallowed and the four app fields keep their earlier values; optString turns
                // absent keys into empty strings.
                JSONObject app_info = new JSONObject(adx.getField("aK").asString());
                appName = app_info.optString("app_name");
                appVersion = app_info.optString("app_version");
                developer = app_info.optString("developer_name");
                packageName = app_info.optString("package_name");
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public Context getContext() {
        return activity != null ? activity : super.getContext();
    }

    @Override
    public final void show(Activity activity) {
        expressAd.showInteractionExpressAd(activity);
    }

    @Override
    public final View getView() {
        // Returns null because this ad is displayed by show, not embedded in a layout.
        return null;
    }

    public ExpressAd(UniAdsManager app, UUID cacheKey, UniAdsProto.AdsPage pageInfo, UniAdsProto.AdsPlacement placementInfo, long timeout, UniAds.AdsType adsType, TTNativeExpressAd ad, int index, WaterfallAdsLoader.LoaderHandler loader, UniAdsProto.TTAdsReflection tt_reflection) {
        super(app, cacheKey, pageInfo, placementInfo, timeout, adsType, ad, index, loader, tt_reflection);
        this.activity = null;
    }

    public ExpressAd(Activity activity, UniAdsManager app, UUID cacheKey, UniAdsProto.AdsPage pageInfo, UniAdsProto.AdsPlacement placementInfo, long timeout, UniAds.AdsType adsType, TTNativeExpressAd ad, int index, WaterfallAdsLoader.LoaderHandler loader, UniAdsProto.TTAdsReflection tt_reflection) {
        super(app, cacheKey, pageInfo, placementInfo, timeout, adsType, ad, index, loader, tt_reflection);
        this.activity = activity;
    }
}
