// Stand-in for the Baidu content SDK's internal ad-product type (as the app names it): it exposes its content view.
package com.baidu.mobads.sdk.internal;

import android.view.View;

public interface at {
    View v();
}
