/*
 * Holds the scan result as LiveData so the fragment's observers receive it; DeleteClickListener
 * detaches those observers once a clean starts.
 */
package com.weltelio.server.ctssilver.function.video;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback3.VideoCleanBean;

@StabilityInferred(parameters = 0)
public final class CleanViewModel2 extends ViewModel {

    public final MutableLiveData<VideoCleanBean> scanResult = new MutableLiveData<>();
}
