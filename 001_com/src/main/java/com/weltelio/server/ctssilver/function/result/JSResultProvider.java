package com.weltelio.server.ctssilver.function.result;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 结果页内容提供者
 */
public interface JSResultProvider extends Serializable {

    /**
     * 获取结果页类型
     *
     * @return 结果页类型
     */
    @NonNull
    JSResultFunType getType();

    /**
     * 获取结果页面显示的view
     *
     * @return view对象
     */

    View getContentView(Context context);
}
