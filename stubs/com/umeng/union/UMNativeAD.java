// Stand-in for a served Umeng union native ad (the stand-in never serves one).
package com.umeng.union;

import android.content.Context;
import android.view.View;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.widget.UMNativeLayout;

import java.util.List;

public interface UMNativeAD extends UPushAdApi.AdDisplay {
    String getTitle();

    String getContent();

    String getImageUrl();

    String getIconUrl();

    int getPrice();

    void setAdEventListener(ADEventListener listener);

    void bindView(Context context, UMNativeLayout layout, List<View> clickViews);

    void destroy();

    abstract class ADEventListener {
        public abstract void onExposed();

        public abstract void onClicked(View view);

        public abstract void onError(int code, String message);
    }
}
