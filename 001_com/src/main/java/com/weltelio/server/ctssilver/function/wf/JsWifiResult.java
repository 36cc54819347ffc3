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
 * Result card of the Wi-Fi optimisation: the channel to set on the router and its band.
 */
public class JsWifiResult implements JSResultProvider {
    private final String bestChannel;
    private final int band;

    public JsWifiResult(String bestChannel, int band) {
        this.bestChannel = bestChannel;
        this.band = band;
    }

    @NonNull
    @Override
    public JSResultFunType getType() {
        return JSResultFunType.WIFI_OPTIMIZE;
    }

    @Override
    public View getContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.js_wifi_resultheader, null);
        ((TextView) view.findViewById(R.id.js_title)).setText("WiFi优化完成");
        TextView detail = view.findViewById(R.id.js_detail1);
        TextView channel = view.findViewById(R.id.js_wifi_type);
        if (TextUtils.isEmpty(bestChannel)) {
            detail.setText("未检测到可用的WiFi信道");
            channel.setVisibility(View.GONE);
        } else {
            detail.setText("检测完成，推荐将路由器信道设置为");
            channel.setText(bestChannel + (band == 5 ? "（5GHz）" : "（2.4GHz）"));
        }
        return view;
    }
}
