// Stand-in for a served Klevin splash ad and its listener types (no ad is ever served; the app overrides no callback).
package com.tencent.klevin.ads.ad;

public interface SplashAd {
    interface SplashAdLoadListener {
    }

    interface SplashAdListener {
    }
}
