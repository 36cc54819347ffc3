// Stand-in for the GDT ad SDK's splash listener (with zoom-out) that apps implement.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADZoomOutListener {
    boolean isSupportZoomOut();

    void onADLoaded(long expireTimestamp);

    void onNoAD(AdError error);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onZoomOut();

    void onZoomOutPlayFinish();
}
