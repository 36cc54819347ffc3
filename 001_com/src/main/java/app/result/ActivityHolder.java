/*
 * Adapter listener that only holds the result activity; ResultItemClickListener casts the
 * adapter's listener to this type to reach it.
 */
package app.result;

import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.result.ResultAdapter;

public final class ActivityHolder implements ResultAdapter.Listener {
    public final JSSingleResultActivity activity;

    public ActivityHolder(JSSingleResultActivity activity) {

        super();
        this.activity = activity;
    }
}
