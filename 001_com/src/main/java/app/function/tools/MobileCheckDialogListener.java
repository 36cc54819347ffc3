/*
 * Dismisses the UpgradeDialog when clicked. Type 0 and all other types take branches that each
 * call dismiss, so the type does not change the result.
 */
package app.function.tools;

import android.view.View;

import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog;

public final class MobileCheckDialogListener implements View.OnClickListener {
    public final UpgradeDialog dialog;

    public final int type;

    public void onClick(View view) {
        switch (type) {
            case 0:{
                dialog.dismiss();
                break;
            }
            default:{
                dialog.dismiss();
                break;
            }
        }
    }

    public MobileCheckDialogListener(UpgradeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
