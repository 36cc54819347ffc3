/*
 * On each click, flips the owner's toggleState between 0 and 1 and then calls refresh so the owner
 * can act on the new value.
 */
package focus;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public ToggleClickListener(ExpressAdBase receiver) {
        this.owner = receiver;
    }

    @Override
    public final void onClick(View it) {
        // Any value other than 0, not only 1, becomes 0.
        this.owner.toggleState = this.owner.toggleState == 0 ? 1 : 0;
        this.owner.refresh();
    }

    public final ExpressAdBase owner;
}
