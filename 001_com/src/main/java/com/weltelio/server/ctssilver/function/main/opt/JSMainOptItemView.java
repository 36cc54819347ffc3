/*
 * A row view that inflates its own item layout into itself and wraps the result in a
 * CleanItemHolder. It fills the title, count and subtitle texts and two backgrounds from XML
 * attributes, all at construction. setDes later replaces only the count text.
 */
package com.weltelio.server.ctssilver.function.main.opt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltelio.server.ctssilver.R;

import app.clean.fragment.CleanItemHolder;

public class JSMainOptItemView extends ConstraintLayout {
    public CleanItemHolder uiHelper;

    public JSMainOptItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        View holderView = LayoutInflater.from(context).inflate(R.layout.include_main_opt_item, this, true);
        uiHelper = new CleanItemHolder(holderView);

        // Indexes 0 to 4 below are positions in the jsMainOptItemViewAttrs styleable array. A
        // missing resource attribute yields 0, and setBackgroundResource(0) leaves no background.
        TypedArray attrs = context.obtainStyledAttributes(attributeSet, R.styleable.jsMainOptItemViewAttrs);

        uiHelper.titleText.setText(attrs.getString(4));
        setBackgroundResource(attrs.getResourceId(2, 0));
        uiHelper.countText.setText(attrs.getString(3));
        uiHelper.subtitleText.setText(attrs.getString(1));
        uiHelper.subtitleText.setBackgroundResource(attrs.getResourceId(0, 0));

        // Recycling must come after every read, since the TypedArray cannot be used afterwards.
        attrs.recycle();
    }

    public void setDes(CharSequence text) {
        uiHelper.countText.setText(text);
    }

    public CleanItemHolder getUiHelper() {
        return uiHelper;
    }
}
