/*
 * Cancel button of the trash-clean exit dialog: tracks the cancel, records the dialog for exitType
 * as shown and dismisses it, leaving the menu callback uncalled.
 */
package app.exitdialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.dialog.GuideDialogView;

public final class TrashExitCancelListener implements View.OnClickListener {

    @NonNull
    public final ExitDialogState state;
    @NonNull
    public final GuideDialogView dialog;
    @NonNull
    public final ExitDialogState.Callback callback;
    public final int exitType;

    public TrashExitCancelListener(@NonNull ExitDialogState state, @NonNull ExitDialogState.Callback callback, int exitType, @NonNull GuideDialogView dialog) {
        this.state = state;
        this.callback = callback;
        this.exitType = exitType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_app_exit_trash_clean_dialog_cancel");
        // Recording on cancel means declining still counts as a showing, and the time is saved
        // when exitType is 0 or 1.
        state.recordDialogShown(exitType);
        dialog.dismiss();
    }

}
