/*
 * An AppCompatTextView that adds only the two-argument constructor, the one layout inflation calls
 * with XML attributes.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class JSTabTextView extends AppCompatTextView {
    public JSTabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
