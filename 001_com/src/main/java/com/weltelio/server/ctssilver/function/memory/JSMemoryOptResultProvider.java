/*
 * Builds the memory-optimisation content for the shared result screen. count selects one of two
 * texts: -1, from createInCd, shows the already-optimised message. Any other value, from
 * createClean, shows the cleaned-apps message plus the count in the title.
 */
package com.weltelio.server.ctssilver.function.memory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSMemoryOptResultProvider implements JSResultProvider {

    // -1 means memory is already optimized (cool-down), otherwise the number of cleaned apps
    private final int count;

    public JSMemoryOptResultProvider(int count) {
        this.count = count;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getContentView(Context context) {
        // Inflated without a parent, so the caller that adds this view decides its layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.include_memory_acc_result, null, false);
        TextView tv = view.findViewById(R.id.sub_title);
        if (this.count == -1) {
            tv.setText("内存已优化至最佳");
        } else {
            tv.setText("本次清理后台应用");
            TextView textView = view.findViewById(R.id.title);
            // For example, 5 sets the title to "5个". In the -1 case the title keeps whatever the
            // layout defines.
            textView.setText(this.count + "个");
        }
        return view;
    }

    @NonNull
    @Override
    public JSResultFunType getType() {
        return JSResultFunType.MEMORY_OPT;
    }

    public static JSMemoryOptResultProvider createClean(int count) {
        return new JSMemoryOptResultProvider(count);
    }

    public static JSMemoryOptResultProvider createInCd() {
        return new JSMemoryOptResultProvider(-1);
    }

}
