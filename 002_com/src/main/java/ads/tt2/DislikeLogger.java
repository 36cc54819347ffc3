/*
 * Logs each dislike-dialog callback under the "UniAds" tag and takes no other action.
 */
package ads.tt2;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeLogger implements TTAdDislike.DislikeInteractionCallback {

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        Log.d("UniAds", "ttAdDislike onSelected" + " position:" + position + " " + value + " enforce:" + enforce);
        // An extra line is logged only when the SDK reports that it removed the view itself.
        if (enforce) {
            Log.d("UniAds", "NativeInteractionActivity 原生插屏 sdk 强制移除View ");
        }
    }

    @Override
    public void onCancel() {
        Log.d("UniAds", "ttAdDislike onCancel");
    }

    @Override
    public void onShow() {
        Log.d("UniAds", "ttAdDislike onShow");
    }

}
