/*
 * Reports an ad's app-download progress as analytics events. One base event is created from the ad
 * at construction, and each reporting callback renames it and reports it with the file and app
 * name. The active event fires once per listener, guarded by activated, while failure, finish and
 * install are reported on every call; idle and paused report nothing.
 */
package ads.tt2;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.core.AdUtils;

public final class DownloadListener implements TTAppDownloadListener {
    public final AdUtils.EventBuilder tracker;
    /**
     * Set by the first onDownloadActive call, so repeated progress callbacks produce no further
     * download_active events.
     */
    public boolean activated;

    public DownloadListener(BaseTTAd ad) {
        tracker = ad.createRawEvent("download_active");
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!activated) {
            activated = true;
            AdUtils.EventBuilder tracker = this.tracker.rename("download_active");
            tracker.put("file_name", fileName);
            tracker.put("app_name", appName);
            tracker.report();
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdUtils.EventBuilder tracker = this.tracker.rename("download_failed");
        tracker.put("file_name", fileName);
        tracker.put("app_name", appName);
        tracker.report();
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdUtils.EventBuilder tracker = this.tracker.rename("download_finished");
        tracker.put("file_name", fileName);
        tracker.put("app_name", appName);
        tracker.report();
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        AdUtils.EventBuilder tracker = this.tracker.rename("installed");
        tracker.put("file_name", fileName);
        tracker.put("app_name", appName);
        tracker.report();
    }
}
