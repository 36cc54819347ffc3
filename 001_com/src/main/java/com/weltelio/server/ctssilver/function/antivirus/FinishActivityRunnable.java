/*
 * Closes an activity chosen by kind: kind 0 ends the antivirus screen, first opening the main
 * screen when it was launched from the splash screen and is still alive, and any other kind just
 * finishes the mobile check screen.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import androidx.fragment.app.FragmentActivity;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity;

public final class FinishActivityRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JSAntiVirusActivity jSAntiVirusActivity = (JSAntiVirusActivity) this.activity;
                // Main is launched only for a splash launch on a live activity; in every case the
                // antivirus screen finishes on the next line.
                if (jSAntiVirusActivity.launchedFromSplash && SystemInfo.isActivityAlive(jSAntiVirusActivity)) {
                    JSMainActivity.launch(jSAntiVirusActivity);
                }
                jSAntiVirusActivity.finish();
                return;
            default:
                ((JSMobileCheckActivity) this.activity).finish();
                return;
        }
    }

    public FinishActivityRunnable(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }
}
