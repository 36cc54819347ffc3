// Stand-in for Simple-Commons' FilePickerDialog (not served): a folder picker; its "up" button goes to the
// parent folder.
package com.simplemobiletools.commons.dialogs;

import java.io.File;

public class FilePickerDialog {
    public String currPath;

    public FilePickerDialog(String currPath) {
        this.currPath = currPath;
    }

    public static void 祸(FilePickerDialog dialog) {
        String parent = new File(dialog.currPath).getParent();
        if (parent != null) dialog.currPath = parent;
    }
}
