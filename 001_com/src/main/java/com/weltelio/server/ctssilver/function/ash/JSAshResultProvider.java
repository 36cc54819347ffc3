/*
 * Supplies the ash-removal content for a result screen. getContentView inflates the finish layout
 * and shows the description given to the constructor in its title, while getType reports
 * ASH_REMOVE.
 */
package com.weltelio.server.ctssilver.function.ash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSAshResultProvider implements JSResultProvider {

    public String description;

    public JSAshResultProvider(String description) {
        this.description = description;
    }

    @Override
    public View getContentView(Context context) {
        // The layout is inflated without a parent, so the caller that adds the view supplies its
        // layout params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.function_finish_content_ash, null);
        ((TextView) contentView.findViewById(R.id.title)).setText(description);
        return contentView;
    }

    @NonNull
    @Override
    public JSResultFunType getType() {
        return JSResultFunType.ASH_REMOVE;
    }
}
