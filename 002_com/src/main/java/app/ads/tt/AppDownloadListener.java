/*
 * Receives download progress callbacks from the ad SDK for an app-download ad shown in an
 * interstitial dialog. It logs each stage and keeps the dialog's clicked flag in step with whether
 * a download is under way.
 */
package app.ads.tt;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public final class AppDownloadListener implements TTAppDownloadListener {
    public final NativeInterstitialAd.InsertDialog holder;

    public AppDownloadListener(NativeInterstitialAd.InsertDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onIdle() {
        // Idle means no download is running, so the flag is cleared and a later onDownloadActive
        // can set it again.
        holder.clicked = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        Log.d("UniAds", "onDownloadActive ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

        // This check means the flag flip and the pause hint log happen once per active run, until
        // onIdle resets it, rather than on every progress callback.
        if (!holder.clicked) {
            holder.clicked = true;
            Log.d("UniAds", "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("UniAds", "onDownloadPaused ===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("UniAds", "onDownloadFailed ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("UniAds", "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("UniAds", "onInstalled ==,fileName=" + fileName + ",appName=" + appName);

    }
}
