/*
 * Ad-load callback that shows the loaded ad holder on the result activity; failed loads are
 * ignored.
 */
package app.result;

import ads.AdHolder;
import ads.AdLoadCallback;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public final class AdShowCallback implements AdLoadCallback<AdHolder> {
    public final JSSingleResultActivity activity;

    @Override
    public final void onLoaded(com.zenralix.uniads.AdsHolder<AdHolder> holder) {
        // A finishing activity gets no ad, and the loaded holder is simply not shown.
        if (!activity.isFinishing()) {
            ((AdHolder) ((com.zenralix.uniads.loader.LoadedAdsHolder) (Object) holder).get()).show(activity);
        }
    }

    @Override
    public void onFailed() {

    }

    public AdShowCallback(JSSingleResultActivity activity) {

        super();
        this.activity = activity;
    }
}
