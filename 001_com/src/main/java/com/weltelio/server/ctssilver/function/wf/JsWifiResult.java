package com.weltelio.server.ctssilver.function.wf;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

/**
 * Result card of the Wi-Fi boost: the recommended router channel, when one was found.
 */
public class JsWifiResult implements JSResultProvider {
    private final String bestChannel;
    private final JSResultFunType type;

    public JsWifiResult(String bestChannel, JSResultFunType type) {
        this.bestChannel = bestChannel;
        this.type = type;
    }

    @NonNull
    @Override
    public JSResultFunType getType() {
        return type;
    }

    @Override
    public View getContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.js_fragment_boost, null);
        ((TextView) view.findViewById(R.id.js_title)).setText("WiFi优化完成");
        TextView detail = view.findViewById(R.id.js_detail1);
        TextView channel = view.findViewById(R.id.js_wifi_type);
        if (TextUtils.isEmpty(bestChannel)) {
            detail.setVisibility(View.GONE);
            channel.setVisibility(View.GONE);
        } else {
            detail.setText("检测完成，推荐将路由器信道设置为");
            channel.setText(bestChannel);
        }
        return view;
    }
}
