/*
 * Confirm button of the antivirus exit dialog: tracks the confirm, asks the main menu callback to
 * open item 1, then records the dialog as shown and dismisses it.
 */
package app.exitdialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.dialog.VirusThreatDialog;
import com.weltelio.server.ctssilver.function.main.MainMenuClickListener;

public final class AntivirusExitConfirmListener implements View.OnClickListener {

    @NonNull
    public final ExitDialogState state;
    @NonNull
    public final VirusThreatDialog dialog;
    @NonNull
    public final ExitDialogState.Callback callback;
    public final int exitType;

    public AntivirusExitConfirmListener(@NonNull ExitDialogState state, @NonNull ExitDialogState.Callback callback, int exitType, @NonNull VirusThreatDialog dialog) {
        this.state = state;
        this.callback = callback;
        this.exitType = exitType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback is cast to MainMenuClickListener below, and any other Callback
        // implementation throws ClassCastException.
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_app_exit_antivirus_dialog_confirm");
        ((MainMenuClickListener) callback).onItemClick(1);
        // The menu item is opened before the dialog is recorded and dismissed; this listener
        // requests item 1, while the trash variant requests 0.
        state.recordDialogShown(exitType);
        dialog.dismiss();
    }

}
