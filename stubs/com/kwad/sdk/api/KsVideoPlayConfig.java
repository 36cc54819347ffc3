// Stand-in for the Kuaishou ad SDK's video playback options and their builder.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    private boolean showLandscape;
    private boolean videoSoundEnable;

    public static final class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
