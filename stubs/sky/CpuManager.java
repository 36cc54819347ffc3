// Stand-in for the repackaged Baidu content SDK's native content loader: each load ends in the listener's onAdError
// (no content), posted on the main looper.
package sky;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CpuManager {
    /** The stand-in never has content to serve. */
    public static final int NO_FILL = -1;

    private final String appSid;
    private final CpuEventListener listener;
    private int lpFontSize;
    private int pageSize;
    private int requestParameter;
    private int requestTimeoutMillis;

    public CpuManager(Context context, String appSid, CpuEventListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setLpFontSize(int size) {
        lpFontSize = size;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestParameter(int parameter) {
        requestParameter = parameter;
    }

    public void setRequestTimeoutMillis(int millis) {
        requestTimeoutMillis = millis;
    }

    public void load(int pageIndex, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdError("no content: content SDK stand-in serves no content", NO_FILL));
    }

    /** No caller writes a callback, so the error callback is a default. */
    public interface CpuEventListener {
        default void onAdError(String message, int code) {
        }
    }
}
