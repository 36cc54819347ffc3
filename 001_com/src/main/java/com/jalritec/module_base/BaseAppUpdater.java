package com.jalritec.module_base;

import updater.Updater.UpdateCallback;

public final class BaseAppUpdater implements UpdateCallback {
    public final BaseApp app;

    public BaseAppUpdater(BaseApp app) {
        this.app = app;
    }

    public final void runUpdate() {
        // Run right away once the app has started, otherwise keep the action for later
        if (this.app.started) {
            this.app.new BaseMPSPUpdateAction().run();
        } else {
            // Only the latest deferred action is kept, and it replaces any action still pending.
            this.app.mpspUpdateAction = this.app.new BaseMPSPUpdateAction();
        }
    }
}
