/*
 * Supplies the mobile-detection result card. getType reports MOBILE_DETECTION. getContentView
 * inflates the completion layout, logs a page-show event tagged with the source string, and wires
 * its check button to openCheckResult. openCheckResult starts JSMobileCheckResultActivity with the
 * stored info as the "key_data" Parcelable extra, which that activity reads back to fill its rows.
 */
package com.weltelio.server.ctssilver.function.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

import tracking.EventTrackerHolder;

public class JSMobileCheckCompleteProvider implements JSResultProvider {

    private com.weltelio.server.ctssilver.function.mobiledetection.TotalInfo info;
    private String source;
    /**
     * Both values are kept exactly as given and are only read later. The info is cast to
     * Parcelable only when the button is tapped, so a non-null info that is not Parcelable fails
     * with ClassCastException at that moment.
     */
    public JSMobileCheckCompleteProvider(com.weltelio.server.ctssilver.function.mobiledetection.TotalInfo info, String source) {
        this.info = info;
        this.source = source;
    }

    @Override
    public JSResultFunType getType() {
        return JSResultFunType.MOBILE_DETECTION;
    }

    @Override
    public View getContentView(Context context) {
        EventTrackerHolder.get(context).track("event_phone_detection_page_show", "source", source);
        // The view is inflated with no parent and is not attached, so the caller places the
        // returned view; the show event is logged again on every call.
        View view = LayoutInflater.from(context).inflate(R.layout.js_mobile_check_complete, null, false);
        view.findViewById(R.id.bt_check).setOnClickListener(v -> openCheckResult(context, v));
        return view;
    }

    public void openCheckResult(Context context, View view) {
        com.weltelio.server.ctssilver.function.mobiledetection.TotalInfo info = this.info;
        int i = JSMobileCheckResultActivity.DEFAULT_FLAG;
        if(context != null) {
            Intent intent = new Intent(context, JSMobileCheckResultActivity.class);
            intent.putExtra("key_data", (Parcelable) info);
            context.startActivity(intent);
        }
    }

}
