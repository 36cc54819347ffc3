/*
 * Holds whether a scan is running, starting as false, and is shared by the antivirus activity and
 * its fragments through activity scope.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScanStateViewModel extends ViewModel {

    public MutableLiveData<Boolean> isScanning = new MutableLiveData<>(false);

}
