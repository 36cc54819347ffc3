package com.weltelio.server.ctssilver.function.opt;

import com.weltelio.server.ctssilver.function.util.PermissionSettings;

/**
 * Location access was refused for good: confirming opens the app's permission settings (the
 * return resumes the Wi-Fi step as request 102); declining runs the Wi-Fi step without it.
 */
public final class ConfirmDialogCallback implements JsOneOptActivity.DialogCallback {
    public final JsOneOptActivity activity;

    public ConfirmDialogCallback(JsOneOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.viewModel.scheduleWifiChannel();
    }

    @Override
    public void onConfirm() {
        PermissionSettings.openAppPermissionSettingsForResult(activity, 102);
    }
}
