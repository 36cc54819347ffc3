// Stand-in for a Simple-Commons dialog (not served) that the app's click dispatchers close with a result.
package com.simplemobiletools.commons.dialogs;

import android.app.Dialog;

public class u87c6_2 {
    public final Dialog dialog;
    public Boolean result;

    public u87c6_2(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Ends the dialog with the given answer. */
    public void 晴(boolean answer) {
        result = answer;
        dialog.dismiss();
    }
}
