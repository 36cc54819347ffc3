/*
 * Listener shared by two buttons and picked by type: type 0 opens the picture category with code 6
 * through openFileCategory, and any other value runs checkAndOpen for the mobile check with 0.
 */
package app.function.tools;

import android.view.View;

public final class PicClickListener implements View.OnClickListener {
    public final FileCategoryFragment holder;

    public final int type;

    public void onClick(View view) {
        switch (type) {
            case 0 : {
                holder.openFileCategory("file_pic", 6);
                break;
            }
            default: {
                holder.checkAndOpen("mobile_check", 0);
                break;
            }
        }
    }

    public PicClickListener(FileCategoryFragment fileCategoryFragment, int type) {
        this.type = type;
        this.holder = fileCategoryFragment;
    }
}
