package app.result;

import app.ad.AdHolder;
import app.ad.AdLoadCallback;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/**
 * Shows a loaded ad over the result activity.
 */
public final class AdShowCallback implements AdLoadCallback<AdHolder> {
    public final JSSingleResultActivity activity;

    @Override
    public final void onLoadSuccess(com.zenralix.uniads.u6674<AdHolder> holder) {
        // If the activity is already finishing, the loaded ad is not shown.
        if (!activity.isFinishing()) {
            ((AdHolder) ((com.zenralix.uniads.loader.u6674) (Object) holder).get()).show(activity);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    public AdShowCallback(JSSingleResultActivity activity) {

        super();
        this.activity = activity;
    }
}
