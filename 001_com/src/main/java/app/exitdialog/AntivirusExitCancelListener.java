/*
 * Cancel button of the antivirus exit dialog: tracks the cancel, records the dialog for exitType
 * as shown, and dismisses it without calling the callback.
 */
package app.exitdialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.dialog.VirusThreatDialog;

public final class AntivirusExitCancelListener implements View.OnClickListener {

    @NonNull
    public final ExitDialogState state;
    @NonNull
    public final VirusThreatDialog dialog;
    @NonNull
    public final ExitDialogState.Callback callback;
    /**
     * exitType 0 or 1 selects which flag and stored time recordDialogShown writes; any other value
     * writes nothing.
     */
    public final int exitType;

    public AntivirusExitCancelListener(@NonNull ExitDialogState state, @NonNull ExitDialogState.Callback callback, int exitType, @NonNull VirusThreatDialog dialog) {
        this.state = state;
        this.callback = callback;
        this.exitType = exitType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_app_exit_antivirus_dialog_cancel");
        // Recording on cancel as well as on confirm means either answer marks the dialog as shown
        // and stores its show time.
        state.recordDialogShown(exitType);
        dialog.dismiss();
    }

}
