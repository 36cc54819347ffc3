// Stand-in for the Baidu ad SDK's feed view style and its builder.
package com.baidu.mobads.sdk.api;

public final class StyleParams {
    public boolean useDislike;
    private boolean showActionButton;

    public static final class Builder {
        private final StyleParams params = new StyleParams();

        public Builder setShowActionButton(boolean show) {
            params.showActionButton = show;
            return this;
        }

        public StyleParams build() {
            return params;
        }
    }
}
