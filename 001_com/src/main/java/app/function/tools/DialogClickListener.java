/*
 * Closes the UpgradeDialog on click. The type field picks one of three branches, and every branch
 * calls dismiss, so the value passed to the constructor does not change what a click does.
 */
package app.function.tools;

import android.view.View;

import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final UpgradeDialog dialog;

    public final int type;

    public void onClick(View view) {
        switch (type) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    public DialogClickListener(UpgradeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
