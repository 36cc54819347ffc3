// Stand-in for a served GDT express ad view (the stand-in loader never serves one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

public abstract class NativeExpressADView extends FrameLayout implements IBidding {
    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract AdData getBoundData();

    public abstract void render();

    public abstract void preloadVideo();

    public abstract int getECPM();

    public abstract void setMediaListener(NativeExpressMediaListener listener);

    public abstract void setDownloadConfirmListener(DownloadConfirmListener listener);

    public abstract void destroy();
}
