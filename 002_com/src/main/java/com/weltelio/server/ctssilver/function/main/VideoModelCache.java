/*
 * Keeps ThorCache entries keyed by integer in an ArrayMap that lives as long as the owning
 * ViewModel scope.
 */
package com.weltelio.server.ctssilver.function.main;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class VideoModelCache extends ViewModel {
    public final ArrayMap<Integer, ThorCache> videoModels;

    public VideoModelCache() {
        new MutableLiveData();
        this.videoModels = new ArrayMap<>();
    }
}
