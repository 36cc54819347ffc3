/*
 * Last, UI-thread step of a deletion, posted by DeleteFilesTask. It publishes the media type
 * through postMediaType and shows the freed size. It then dismisses the loading dialog that
 * deleteSelected opened and closes the preview screen.
 */
package com.weltelio.server.ctssilver.function.document;

import com.simplemobiletools.commons.extensions.ContextKt;

/**
 * Runnable task that posts the media type, shows the freed size and finishes the preview screen.
 */
public final class ReleaseSpaceTask implements Runnable {
    public final JSActivityPreviewDoc activity;
    public final long freedSize;
    
    public ReleaseSpaceTask(JSActivityPreviewDoc activity, long freedSize) {
        this.activity = activity;
        this.freedSize = freedSize;
    }
    
    @Override
    public void run() {
        activity.postMediaType(activity.mediaType);
        // The message is formatFileSize of the summed bytes of the selected files, followed by a
        // fixed text.
        ContextKt.toast(
            activity.getApplicationContext(), 
            com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(freedSize) + " 空间已经释放", 
            0
        );
        activity.dismissLoadingDialog();
        activity.finish();
    }
}
