/*
 * For a button on the upgrade dialog: closes that dialog, then ends the accelerate activity
 * through finishWithResult, in that order. Nothing is tracked, and no animation is touched here.
 */
package app.accelerate;

import android.view.View;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;
import com.weltelio.server.ctssilver.function.dialog.BaseDialog;
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog;

public final class CancelAndDismissListener implements View.OnClickListener {

    @NonNull
    public final Js1AccelerateActivity activity;
    @NonNull
    public final UpgradeDialog dialog;

    public CancelAndDismissListener(@NonNull Js1AccelerateActivity activity, @NonNull UpgradeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((BaseDialog) dialog).dismiss();
        activity.finishWithResult();
    }

}
