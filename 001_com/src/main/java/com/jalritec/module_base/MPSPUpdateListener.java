package com.jalritec.module_base;

import prefs.PrefsManager;

/**
 * Told when the multi-process preferences change in any process; hands the change to the app's
 * updater, which applies it now or once the app has started.
 */
public final class MPSPUpdateListener implements PrefsManager.Listener {
    public final BaseApp app;

    public MPSPUpdateListener(BaseApp app) {
        this.app = app;
    }

    @Override
    public void onChanged() {
        new BaseAppUpdater(app).runUpdate();
    }
}
