/*
 * Handles the cancel choice on the accelerate screen's exit dialog, where the user stays. The
 * paused scan and completion animations resume, the dialog closes and the click is tracked.
 * navigated is left false, so AnimationEndListener can still start the boost when the animation
 * ends.
 */
package app.accelerate;

import android.view.View;

import androidx.annotation.NonNull;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;
import com.weltelio.server.ctssilver.function.dialog.BaseDialog;

public final class CleanDialogCancelListener implements View.OnClickListener {

    @NonNull
    public final Js1AccelerateActivity activity;

    public CleanDialogCancelListener(@NonNull Js1AccelerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scanAnimation.resumeAnimation();
        // Both animations carry on from where Back paused them; BoostConfirmListener cancels them
        // when the user leaves.
        activity.completeAnimation.resumeAnimation();
        ((BaseDialog) activity.exitDialog).dismiss();
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_clean_cancel_dialog_cancel_click");
    }

}
