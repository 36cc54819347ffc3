package com.jalritec.module_base;

import android.content.SharedPreferences;

import com.zenralix.matrix.ComplianceManager;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BaseApp app;

    public PrefChangeListener(BaseApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The changed key is ignored. Every preference change passes the current configuration to
        // ComplianceManager.init.
        ComplianceManager.init(app, BaseApp.environment.getConfiguration());
    }
}
