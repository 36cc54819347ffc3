/*
 * Confirm button of the trash-clean exit dialog: tracks the confirm, opens main menu item 0
 * through the callback, records the dialog as shown and dismisses it.
 */
package app.exitdialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.dialog.GuideDialogView;
import com.weltelio.server.ctssilver.function.main.MainMenuClickListener;

public final class TrashExitConfirmListener implements View.OnClickListener {

    @NonNull
    public final ExitDialogState state;
    @NonNull
    public final GuideDialogView dialog;
    @NonNull
    public final ExitDialogState.Callback callback;
    public final int exitType;

    public TrashExitConfirmListener(@NonNull ExitDialogState state, @NonNull ExitDialogState.Callback callback, int exitType, @NonNull GuideDialogView dialog) {
        this.state = state;
        this.callback = callback;
        this.exitType = exitType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback must be a MainMenuClickListener, because the cast below throws for any
        // other implementation.
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_app_exit_trash_clean_dialog_confirm");
        ((MainMenuClickListener) callback).onItemClick(0);
        // Recording comes after the menu call, so an exception from onItemClick leaves the dialog
        // unrecorded and still open.
        state.recordDialogShown(exitType);
        dialog.dismiss();
    }

}
