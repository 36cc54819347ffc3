// Stand-in for the repackaged Baidu ad SDK's splash ad: load ends in the listener's onAdFailed (no fill), posted on
// the main looper; nothing is ever shown.
package sky;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class Splash {
    private final ViewGroup container;
    private final Listener listener;
    private final String appId;
    private final String adPlaceId;
    private final FeedRequestParameters params;
    private final int timeout;

    public Splash(Context context, ViewGroup container, Listener listener, String appId, String adPlaceId,
                  boolean canClick, FeedRequestParameters params, int timeout, boolean displayDownloadInfo,
                  boolean popDialogIfDownload) {
        this.container = container;
        this.listener = listener;
        this.appId = appId;
        this.adPlaceId = adPlaceId;
        this.params = params;
        this.timeout = timeout;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdFailed("no fill: ad SDK stand-in serves no ads"));
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }

    /** The stand-in only ever calls onAdFailed. */
    public interface Listener {
        default void onADLoaded() {
        }

        default void onAdFailed(String reason) {
        }

        default void onAdPresent() {
        }

        default void onAdClick() {
        }

        default void onAdDismissed() {
        }
    }
}
