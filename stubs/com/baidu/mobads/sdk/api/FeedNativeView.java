// Stand-in for the Baidu ad SDK's feed ad view: it shows nothing, since no ad is ever served.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedNativeView extends FrameLayout {
    private XAdNativeResponse adData;
    private StyleParams styleParams;

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse data) {
        adData = data;
    }

    public void changeViewLayoutParams(StyleParams params) {
        styleParams = params;
    }
}
