/*
 * Wraps a view in a GarbageViewHolder whose initViews does nothing, so no child views are looked
 * up.
 */
package clean.garbage.card;

import android.view.View;

import com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder;

public final class GarbageCardHolder extends GarbageViewHolder {
    @Override
    public final void initViews() {
    }

    public GarbageCardHolder(View view) {
        super(view);
    }
}
