package app.result;

import android.view.View;

import com.zenralix.uniads.UniAdsExtensions;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/**
 * Stores the view passed to onViewCreated as the activity's scroll target, replacing any earlier one.
 */
public final class AdViewBinder implements UniAdsExtensions.ScrollableViewListener {
    public  final JSSingleResultActivity activity;

    public final void onViewCreated(View view) {

        activity.scrollTargetView = view;
    }

    public AdViewBinder(JSSingleResultActivity activity) {

        this.activity = activity;
    }
}
