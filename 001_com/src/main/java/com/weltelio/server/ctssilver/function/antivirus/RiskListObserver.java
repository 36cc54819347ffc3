/*
 * Reacts to a new risk list by passing each entry to a consumer bound to the scan fragment, then
 * shows the name of the fragment's current item in its count text.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class RiskListObserver implements Observer {
    public final AntiVirusScanFragment2 threatDisplay;

    public RiskListObserver(AntiVirusScanFragment2 fragment) {
        this.threatDisplay = fragment;
    }

    public final void onChanged(Object data) {
        AntiVirusScanFragment2 fragment = threatDisplay;
        List<String> riskList = (List<String>) data;
        int state = AntiVirusScanFragment2.DEFAULT_STATE;
        Objects.requireNonNull(fragment);

        ScanResultConsumer consumer = new ScanResultConsumer(fragment);
        // forEach on a null list throws, while an empty list still reaches the text update below.
        riskList.forEach(consumer);

        fragment.countText.setText(fragment.getCurrentItem().getName());
    }
}
