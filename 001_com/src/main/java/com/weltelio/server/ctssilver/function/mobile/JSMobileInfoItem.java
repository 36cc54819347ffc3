/*
 * Provides a reusable label-value row. The constructor inflates js_mobile_info_item into this
 * FrameLayout and takes the label and initial value from two styled XML attributes. It keeps the
 * value TextView so that setValue can change it later.
 */
package com.weltelio.server.ctssilver.function.mobile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltelio.server.ctssilver.R;

public class JSMobileInfoItem extends FrameLayout {

    public TextView valueView;

    public JSMobileInfoItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.js_mobile_info_item, this, true);
        valueView = view.findViewById(R.id.value_tv);
        TextView nameTextView = view.findViewById(R.id.name_tv);

        // Index 0 fills the name and index 1 the initial value; an unset attribute yields null.
        // The TypedArray must be recycled after reading.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.sqMobileInfoItemAttrs);
        nameTextView.setText(array.getString(0));
        valueView.setText(array.getString(1));
        array.recycle();
    }

    public void setValue(String value){
        valueView.setText(value);
    }

}
