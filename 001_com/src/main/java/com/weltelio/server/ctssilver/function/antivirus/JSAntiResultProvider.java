/*
 * Supplies the antivirus result screen to the shared result host. Its type marks it as antivirus,
 * and its view shows either a safe message or a headline with the count, chosen by the count given
 * at construction.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSAntiResultProvider implements JSResultProvider {

    public int defineCount;

    public JSAntiResultProvider(int defineCount) {
        this.defineCount = defineCount;
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        int layout = R.layout.js_fragment_anti_scan_result;
        int idTitle = R.id.js_title;
        int idDetail = R.id.js_detail;
        int idTips = R.id.js_virus_tips;
        View view = factory.inflate(layout, null);
        TextView title = view.findViewById(idTitle);
        TextView detail = view.findViewById(idDetail);
        TextView tips = view.findViewById(idTips);
        // Exactly zero selects the safe variant with detail and tips hidden; any other value,
        // negative ones included, shows both, so 3 sets the detail text to 3.
        if (defineCount == 0) {
            title.setText("您的手机已经很安全了");
            detail.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
        } else {
            title.setText("本次解决手机安全");
            detail.setVisibility(View.VISIBLE);
            tips.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the int into its decimal text.
            detail.setText(defineCount + "");
        }
        return view;
    }

    @NonNull
    @Override
    public JSResultFunType getType() {
        return JSResultFunType.ANTIVIRUS;
    }
}
