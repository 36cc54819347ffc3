// Stand-in for a served Kuaishou content entry element (the stand-in loader never serves one).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsEntryElement {
    int getEntryViewType();

    void setEnableSlideAutoOpen(boolean enable);

    View getEntryView(Context context, OnFeedClickListener listener);

    @interface EntranceType {
    }

    interface OnFeedClickListener {
        void handleFeedClick(@EntranceType int type, int showStyle, View anchorView);
    }
}
