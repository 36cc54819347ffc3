/*
 * Builds the result screen shown after a one-key boost. It reports its type to the result host and
 * inflates a view whose text depends on values fixed at construction. With the cool-down flag set,
 * only a title is shown. Otherwise the title carries a randomly drawn percentage, and when a
 * channel string is given, the detail and channel lines show it.
 */
package com.weltelio.server.ctssilver.function.accelerate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltelio.server.ctssilver.approto.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

import java.util.Random;

public class Js1AccelerateResult implements JSResultProvider {

    private final String mSource;
    private boolean mCoolDown;
    private String mBestChannel;

    public Js1AccelerateResult(String bestChannel, boolean coolDown, String source) {
        this.mBestChannel = bestChannel;
        this.mCoolDown = coolDown;
        this.mSource = source;
    }

    @Override
    public JSResultFunType getType() {
        return JSResultFunType.ONE_KEY_BOOST;
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        int layout = R.layout.js_fragment_boost;
        int idTitle = R.id.js_title;
        int idDetail = R.id.js_detail1;
        int idWifiType = R.id.js_wifi_type;
        // Inflating with a null root means the layout root's layout parameters are not applied
        // until the host adds the view.
        View view = factory.inflate(layout, null);
        TextView title = view.findViewById(idTitle);
        TextView detail = view.findViewById(idDetail);
        TextView wifiType = view.findViewById(idWifiType);
        if (mCoolDown) {
            title.setText("您的手机已经很干净了");
            detail.setVisibility(View.GONE);
            wifiType.setVisibility(View.GONE);
        } else {
            detail.setVisibility(View.VISIBLE);
            wifiType.setVisibility(View.VISIBLE);
            // nextInt(16) yields 0 to 15, so the shown percentage always falls in 20 to 35; a draw
            // of 7, for example, gives 27.
            int boostPercent = new Random().nextInt(16) + 20;
            title.setText("加速完成,帮您加速" + boostPercent + "%");
            // With an empty or null channel, the detail and channel views stay visible but keep
            // whatever text the layout gives them.
            if (!TextUtils.isEmpty(mBestChannel)) {
                detail.setText("检测完成，推荐将路由器信道设置为");
                wifiType.setText(mBestChannel);
            }
        }
        return view;
    }

}
