/*
 * Runs one of two deferred steps, picked by kind. Kind 0 swaps the antivirus screen over to the
 * list fragment, and any other kind closes the mobile check screen by opening its result page.
 * Each branch first checks the screen's state and does nothing when that check fails.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckCompleteProvider;
import com.weltelio.server.ctssilver.function.mobile.MobileDetectionViewModel;
import com.weltelio.server.ctssilver.function.mobiledetection.*;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public final class AntiVirusTaskRunnable implements Runnable {
    /**
     * 0 selects the scan-fragment branch; every other value selects the mobile check branch, so
     * target must then be a JSMobileCheckActivity.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final AntiVirusScanFragment2 antiVirusScanFragment2 = (AntiVirusScanFragment2) this.target;
                int defaultState = AntiVirusScanFragment2.DEFAULT_STATE;
                // All three checks must pass: a detached fragment has no activity, a finishing
                // activity is skipped, and only JSAntiVirusActivity offers showFragment.
                if (antiVirusScanFragment2.getActivity() != null && !((Activity) antiVirusScanFragment2.getActivity()).isFinishing() && (antiVirusScanFragment2.getActivity() instanceof JSAntiVirusActivity)) {
                    ((JSAntiVirusActivity) antiVirusScanFragment2.getActivity()).showFragment(new AntiVirusListFragment());
                    return;
                }
                return;
            default:
                final JSMobileCheckActivity jSMobileCheckActivity = (JSMobileCheckActivity) this.target;
                // Once detectionDone is set, the runnable does nothing, so the result page opens
                // only while it is false.
                if (!jSMobileCheckActivity.detectionDone) {
                    MobileDetectionViewModel mobileDetectionViewModel = jSMobileCheckActivity.viewModel;
                    // Takes the current value of each view model LiveData into one TotalInfo; a
                    // LiveData with no value yet contributes null.
                    TotalInfo totalInfo = new TotalInfo(
                            (Device) ((LiveData) mobileDetectionViewModel.device).getValue(),
                            (Battery) ((LiveData) mobileDetectionViewModel.battery).getValue(),
                            (Storage) ((LiveData) mobileDetectionViewModel.totalMemory).getValue(),
                            (Storage) ((LiveData) mobileDetectionViewModel.availableMemory).getValue(),
                            (Storage) ((LiveData) mobileDetectionViewModel.usedMemory).getValue(),
                            (Storage) ((LiveData) mobileDetectionViewModel.totalStorage).getValue(),
                            (Storage) ((LiveData) mobileDetectionViewModel.availableStorage).getValue(),
                            (Storage) ((LiveData) mobileDetectionViewModel.usedStorage).getValue(),
                            (Hardware) ((LiveData) mobileDetectionViewModel.hardware).getValue(),
                            (Network) ((LiveData) mobileDetectionViewModel.network).getValue());
                    // The activity's source is passed along with the collected info to the result
                    // provider.
                    JSMobileCheckCompleteProvider jSMobileCheckCompleteProvider = new JSMobileCheckCompleteProvider(totalInfo, jSMobileCheckActivity.source);
                    JSSingleResultActivity.launch(jSMobileCheckActivity, jSMobileCheckCompleteProvider);
                    // The check screen finishes right after launching the result, so it is not
                    // left beneath the result page.
                    jSMobileCheckActivity.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Target first, kind second, the same order as the other helpers in this package.
     */
    public AntiVirusTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
