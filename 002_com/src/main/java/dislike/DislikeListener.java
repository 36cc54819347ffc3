package dislike;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.zenralix.uniads.baidu.BaiduBaseAd;

import ads.core.AdUtils;

/**
 * Baidu feedback on a shown native ad: a dislike is reported as a raw event with the ad's
 * feedback type (0 unless given) and closes the ad.
 */
public final class DislikeListener implements NativeResponse.AdDislikeListener {
    public final BaiduBaseAd ad;
    public final int type;

    public DislikeListener(BaiduBaseAd ad) {
        this(ad, 0);
    }

    public DislikeListener(BaiduBaseAd ad, int type) {
        this.ad = ad;
        this.type = type;
    }

    @Override
    public void onDislikeClick() {
        AdUtils.EventBuilder event = ad.createRawEvent("baidu_dislike");
        event.put("dislike_type", type);
        event.report();
        ad.interactionHelper.dispatchDismiss();
    }
}
