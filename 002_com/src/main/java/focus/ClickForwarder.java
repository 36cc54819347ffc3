/*
 * Relays a click to whatever ClickListener the given ExpressAdBase holds at the moment of the
 * click, and does nothing while that field is null.
 */
package focus;

import app.ui.callback.ClickListener;

public final class ClickForwarder implements ClickListener {
    public ClickForwarder(ExpressAdBase receiver) {
        this.owner = receiver;
    }

    @Override
    public final void onClick() {
        ClickListener listener = this.owner.clickListener;
        if (listener != null) {
            listener.onClick();
        }
    }

    public final ExpressAdBase owner;
}
