/*
 * Background task that refreshes the file provider's last-media-change check and then starts the
 * shared garbage scanner. GarbageScanner queues it on its executor.
 */
package app.oneopt;

import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager;
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider;

public final class ScanTask implements Runnable {

    public ScanTask() {}

    public final void run() {
        FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        JSGarbageCleanManager.instance.getScanner().startScan();
    }
}
