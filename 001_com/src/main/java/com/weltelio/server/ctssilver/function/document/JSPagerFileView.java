package com.weltelio.server.ctssilver.function.document;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the file preview screen (js_preview_file_activity): one page per file.
 */
public class JSPagerFileView extends ViewPager {
    public JSPagerFileView(Context context) {
        super(context);
    }

    public JSPagerFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
