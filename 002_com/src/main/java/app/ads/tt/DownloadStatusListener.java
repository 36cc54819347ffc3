/*
 * Reports an ad SDK's app-download callbacks through the ad's event tracking. One base event
 * builder is made from the ad at construction. Each callback derives a named event from it with
 * rename, adds the file and app names, and reports it. Active progress is reported at most once
 * per listener, while failure, finish and install are reported on every call; pause and idle
 * report nothing.
 */
package app.ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.core.AdUtils;

public final class DownloadStatusListener implements TTAppDownloadListener {
    public final AdUtils.EventBuilder eventTracker;
    /**
     * Set by the first onDownloadActive call and never cleared, so later progress callbacks on
     * this listener report nothing.
     */
    public boolean activeReported;

    public DownloadStatusListener(TtBaseAd ad) {
        // The same base builder is reused by every callback, and each one derives its own named
        // event from it.
        eventTracker = ad.createRawEvent("download_active");
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the first progress callback is reported
        if (!activeReported) {
            activeReported = true;
            AdUtils.EventBuilder event = eventTracker.rename("download_active");
            event.put("file_name", fileName);
            event.put("app_name", appName);
            event.report();
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdUtils.EventBuilder event = eventTracker.rename("download_failed");
        event.put("file_name", fileName);
        event.put("app_name", appName);
        event.report();
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdUtils.EventBuilder event = eventTracker.rename("download_finished");
        event.put("file_name", fileName);
        event.put("app_name", appName);
        event.report();
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        AdUtils.EventBuilder event = eventTracker.rename("installed");
        event.put("file_name", fileName);
        event.put("app_name", appName);
        event.report();
    }

    @Override
    public final void onIdle() {
    }
}
