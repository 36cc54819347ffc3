/*
 * Shares one observable VideoCleanBean value with every observer of this ViewModel.
 */
package com.weltelio.server.ctssilver.function.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback3.VideoCleanBean;

public final class VideoViewModel extends ViewModel {
    public final MutableLiveData<VideoCleanBean> region = new MutableLiveData<>();
}
