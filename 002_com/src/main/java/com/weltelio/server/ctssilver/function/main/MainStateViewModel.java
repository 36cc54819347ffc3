/*
 * Holds three observable values that every observer of this ViewModel shares: a time in
 * milliseconds, a status code and a count.
 */
package com.weltelio.server.ctssilver.function.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MainStateViewModel extends ViewModel {
    public final MutableLiveData<Long> timeMillis = new MutableLiveData<>();
    public final MutableLiveData<Integer> status = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
}
