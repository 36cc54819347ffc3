/*
 * Data holder handed to the result screen. getContentView inflates a text layout that shows
 * describe. getType returns DOU_YIN when isDouyin is set and KUAI_SHOU otherwise, so a type-16
 * result also reports KUAI_SHOU.
 */
package com.weltelio.server.ctssilver.function.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JsVideoShortResult implements JSResultProvider {

    public String title;
    public String describe;
    public String source;
    public int type;
    public boolean isDouyin;

    @Override
    public View getContentView(Context context) {
        // Inflated without a parent, so the caller decides where the view is attached.
        View root = LayoutInflater.from(context).inflate(R.layout.justshrotnesult_item_text, null);
        TextView text = root.findViewById(R.id.text);
        text.setText(describe);
        return root;
    }

    @Override
    public JSResultFunType getType() {
        return isDouyin ? JSResultFunType.DOU_YIN : JSResultFunType.KUAI_SHOU;
    }
}
