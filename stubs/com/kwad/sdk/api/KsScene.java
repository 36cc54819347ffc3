// Stand-in for the Kuaishou ad SDK's request scene and its builder.
package com.kwad.sdk.api;

public final class KsScene {
    private final long posId;
    private int width;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static final class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
