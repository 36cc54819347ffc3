// Stand-in for Simple-Commons' PinTab (not served): the PIN page of the security dialog; its keys add digits.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PinTab extends RelativeLayout {
    /** The digits typed so far. */
    public String pin = "";

    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A key press: the digit is added, up to ten. */
    public void 生(String digit) {
        if (pin.length() < 10) pin += digit;
    }
}
