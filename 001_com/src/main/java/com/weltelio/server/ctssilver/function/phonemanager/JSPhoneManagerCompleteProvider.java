/*
 * Supplies the result-page content for the phone manager feature: getType reports PHONE_MANAGER,
 * and getContentView inflates a fresh layout whose score text is the stored point followed by 分,
 * so a point of 95 shows as 95分.
 */
package com.weltelio.server.ctssilver.function.phonemanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSPhoneManagerCompleteProvider implements JSResultProvider {
    private String source;
    private String title;
    private int point;

    /**
     * Only strings and an int are held, so the provider stays serializable as its interface
     * requires; the view is built anew on each call instead of being kept in a field.
     */
    public JSPhoneManagerCompleteProvider(String source, String title, int point) {
        this.source = source;
        this.title = title;
        this.point = point;
    }

    @Override
    public JSResultFunType getType() {
        return JSResultFunType.PHONE_MANAGER;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getContentView(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.phone_manager_app_complete_view, null, false);
        TextView scoreTv = itemView.findViewById(R.id.tv_score);
        scoreTv.setText(point + "分");
        return itemView;
    }
}
