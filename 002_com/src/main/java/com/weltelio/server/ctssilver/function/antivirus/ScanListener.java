/*
 * Callback that receives a virus scan's percent progress and the list of items found.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import java.util.List;

public interface ScanListener {
    void reportProgress(int percent);

    void reportResults(List<VirusItemInfo> virusItems);
}
