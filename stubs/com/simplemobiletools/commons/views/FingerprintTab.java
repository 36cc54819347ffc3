// Stand-in for Simple-Commons' FingerprintTab (not served): the fingerprint page of the security dialog.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FingerprintTab extends RelativeLayout {
    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
