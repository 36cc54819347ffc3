/*
 * Logs the download progress of an ad's app and keeps one flag on the interstitial holder. The
 * first active-download callback sets holder.shown and logs a one-off message. onIdle clears the
 * flag, so the message is logged again the next time a download becomes active. Paused, failed,
 * finished and installed events are only logged.
 */
package ads.tt2;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public final class AppDownloadListener implements TTAppDownloadListener {
    /**
     * The interstitial's dialog holder. Only its shown flag is read or written here.
     */
    public final NativeInterstitialAd.InsertDialog holder;

    public AppDownloadListener(NativeInterstitialAd.InsertDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                       String appName) {
        Log.d("UniAds", "onDownloadActive ==" +
                "totalBytes=" + totalBytes + ","
                + "currBytes=" + currBytes + ","
                + "fileName=" + fileName + ","
                + "appName=" + appName);
        // Progress callbacks repeat during a download, so this guard logs the message once. shown
        // then stays true until onIdle resets it.
        if (!holder.shown) {
            holder.shown = true;
            Log.d("UniAds", "下载中，点击下载区域暂停");
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                       String appName) {
        Log.d("UniAds", "onDownloadPaused ===" +
                "totalBytes=" + totalBytes + ","
                + "currBytes=" + currBytes + ","
                + "fileName=" + fileName + ","
                + "appName=" + appName);
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                       String appName) {
        Log.d("UniAds", "onDownloadFailed ==" +
                "totalBytes=" + totalBytes + ","
                + "currBytes=" + currBytes + ","
                + "fileName=" + fileName + ","
                + "appName=" + appName);
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("UniAds", "下载完成，点击下载区域重新下载");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d("UniAds", "onInstalled ==" + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public final void onIdle() {
        // Clearing the flag lets the next onDownloadActive log its message again.
        holder.shown = false;
    }
}
