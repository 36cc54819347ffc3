// Stand-in for a Pangle content (DP) widget (the stand-in factory never creates one).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
