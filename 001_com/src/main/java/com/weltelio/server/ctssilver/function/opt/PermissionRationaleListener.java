package com.weltelio.server.ctssilver.function.opt;

import com.weltelio.server.ctssilver.function.util.PermissionSettings;

/**
 * Storage access was refused for good: confirming opens the app's permission settings (the return
 * resumes the junk step as request 101); declining runs the junk step without it.
 */
public final class PermissionRationaleListener implements JsOneOptActivity.DialogCallback {
    public final JsOneOptActivity activity;

    public PermissionRationaleListener(JsOneOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.viewModel.startGarbageClean();
    }

    @Override
    public void onConfirm() {
        PermissionSettings.openAppPermissionSettingsForResult(activity, 101);
    }
}
