/*
 * Supplies the deep-clean result content: getType reports DEEP_CLEAN, and getContentView inflates
 * a new layout and writes a fixed prefix followed by the stored value into tv_content.
 */
package com.weltelio.server.ctssilver.function.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.R;

public class JSDeepCleanResultProvider implements JSResultProvider {

    private final String value;

    public JSDeepCleanResultProvider(String value) {
        this.value = value;
    }

    /**
     * 获取结果页类型
     *
     * @return 结果页类型
     */
    @NonNull
    @Override
    public JSResultFunType getType() {
        return JSResultFunType.DEEP_CLEAN;
    }

    /**
     * 获取结果页面显示的view
     *
     * @return view对象
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.result_deep_clean_content_view, null, false);
        TextView offsetTextView = view.findViewById(R.id.tv_content);
        // The value is appended as given, with no formatting; a null value would print as the text
        // null.
        offsetTextView.setText("已清理顽固残余垃圾" + value);
        return view;
    }
}
