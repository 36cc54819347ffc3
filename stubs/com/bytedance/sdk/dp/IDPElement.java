// Stand-in for a Pangle content (DP) card element (the stand-in factory never delivers one).
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();
}
