// Stand-in for a Simple-Commons dialog (not served) that the app's click dispatchers close.
package com.simplemobiletools.commons.dialogs;

import android.app.Dialog;

public class u6717_2 {
    public final Dialog dialog;

    public u6717_2(Dialog dialog) {
        this.dialog = dialog;
    }

    public void 晴() {
        dialog.dismiss();
    }
}
