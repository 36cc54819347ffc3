package com.jalritec.module_base;

import prefs.PrefsManager;

/**
 * Told when the multi-process preferences changed in any process (a new policy): the app then
 * applies them through BaseAppUpdater.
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
