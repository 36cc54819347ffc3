// Stand-in for a Mintegral splash ad handler (no ad is ever served, so none is created).
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public interface MBSplashHandler {
    void show(ViewGroup container);

    void show(ViewGroup container, String bidToken);

    void onResume();

    void onPause();

    void onDestroy();
}
