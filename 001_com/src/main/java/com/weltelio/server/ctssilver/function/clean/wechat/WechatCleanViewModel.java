/*
 * Holds the observable state of the WeChat clean screen: the clean item list, the latest scan
 * message, and the total and selected byte sizes. Writers in this package use postValue, so
 * updates can come from background threads.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import clean.CleanItem;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class WechatCleanViewModel extends ViewModel {
    public final MutableLiveData<List<CleanItem>> items = new MutableLiveData();
    public final MutableLiveData<String> message = new MutableLiveData();
    public final MutableLiveData<Long> totalSize = new MutableLiveData();
    public final MutableLiveData<Long> selectedSize = new MutableLiveData();
}
