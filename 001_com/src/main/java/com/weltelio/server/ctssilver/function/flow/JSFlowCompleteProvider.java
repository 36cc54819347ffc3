/*
 * Result-page provider of type TRAFFIC_STATE. It shows the mobile and Wi-Fi byte counts given to
 * its constructor, each formatted by SizeSpanFormatter. Its detail button opens
 * JSFlowSortActivity.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;
import com.weltelio.server.ctssilver.function.util.SizeSpanFormatter;

public class JSFlowCompleteProvider implements JSResultProvider {
    private long mobile;
    private String source;
    private long wifi;

    public JSFlowCompleteProvider(long mobile, long wifi, String source) {
        this.mobile = mobile;
        this.wifi = wifi;
        this.source = source;
    }

    @Override  // JSResultProvider
    public View getContentView(Context context) {
        // A null root with attachToRoot false returns the inflated view unattached, for the caller
        // to place.
        View view = LayoutInflater.from(context).inflate(2114584617, null, false);
        View detailButton = view.findViewById(2114519440);
        TextView mobileText = (TextView)view.findViewById(2114519364);
        TextView wifiText = (TextView)view.findViewById(2114519366);
        detailButton.setOnClickListener((View v) -> {
            Context viewContext = v.getContext();
            if(viewContext != null) {
                Intent intent = new Intent(viewContext, JSFlowSortActivity.class);
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                // context is not an Activity.
                if(!(viewContext instanceof Activity)) {
                    intent.addFlags(0x10000000);
                }
                viewContext.startActivity(intent);
            }
        });
        mobileText.setText(SizeSpanFormatter.formatSized(this.mobile, 24, 12));
        wifiText.setText(SizeSpanFormatter.formatSized(this.wifi, 24, 12));
        return view;
    }

    @Override  // JSResultProvider
    public JSResultFunType getType() {
        return JSResultFunType.TRAFFIC_STATE;
    }
}
