package com.weltelio.server.ctssilver.function.opt;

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
 * One-tap optimise result header. Within the cooldown only the already-clean title shows;
 * otherwise the two finished steps are listed, with the Wi-Fi channel to set when one was found.
 */
public class JsOneOptResultProvider implements JSResultProvider {
    private final String bestChannel;
    private final boolean coolDown;

    public JsOneOptResultProvider(String bestChannel, boolean coolDown) {
        this.bestChannel = bestChannel;
        this.coolDown = coolDown;
    }

    @NonNull
    @Override
    public JSResultFunType getType() {
        return JSResultFunType.ONE_KEY_OPT;
    }

    @Override
    public View getContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.js_oneopt_resultheader, null, false);
        TextView title = view.findViewById(R.id.tv_oneopt_contenttitle);
        View steps = view.findViewById(R.id.ll_oneopt_content);
        if (coolDown) {
            title.setText("您的手机已经很干净了");
            steps.setVisibility(View.GONE);
        } else {
            title.setText("优化完成");
            ((TextView) view.findViewById(R.id.tv_oneopt_clean)).setText("垃圾清理已完成");
            ((TextView) view.findViewById(R.id.tv_oneopt_wifichannel)).setText(TextUtils.isEmpty(bestChannel)
                    ? "WiFi信道已优化" : "推荐将路由器信道设置为" + bestChannel);
            steps.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
