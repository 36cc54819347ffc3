package app.ads.tt;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * TTNativeAd 广告交互监听器
 * 用于处理原生广告的点击、展示事件
 */
public final class NativeAdListener implements
        TTNativeAd.AdInteractionListener {
    /**
     * 持有 InsertDialog 引用，用于访问外部类的埋点跟踪器
     */
    public final NativeInterstitialAd.InsertDialog holder;

    /**
     * 构造函数
     * @param holder InsertDialog 实例，用于访问埋点跟踪器
     */
    public NativeAdListener(NativeInterstitialAd.InsertDialog holder) {
        // holder must be non-null, since every callback reads holder.outer.tracker.
        this.holder = holder;
    }

    /**
     * 广告展示回调
     * @param ad TTNativeAd 对象
     */
    @Override
    public void onAdShow(TTNativeAd ad) {
        holder.outer.tracker.dispatchShow(); // 触发埋点事件，表示广告已展示
    }

    /**
     * 广告点击回调
     * @param view 被点击的视图
     * @param ad 被点击的广告对象
     */
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // ad may be null. Only the log line depends on it, and the tracker call runs either way.
        if (ad != null) {
            Log.d("UniAds", "onAdClicked: " + ad.getTitle());
        }
        holder.outer.tracker.dispatchEvent(null); // 触发埋点事件，表示广告被点击
    }

    /**
     * 广告创意点击回调
     * @param view 被点击的视图
     * @param ad 被点击的广告对象
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad != null) {
            Log.d("UniAds", "onAdCreativeClick: " + ad.getTitle());
        }
        // Creative clicks reach the tracker exactly as ordinary clicks do.
        holder.outer.tracker.dispatchEvent(null); // 触发埋点事件，表示广告创意被点击
    }
}
