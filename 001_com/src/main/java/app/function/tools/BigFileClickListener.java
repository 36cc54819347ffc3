/*
 * Click listener shared by two buttons: type 0 opens the big-file category with code 9, and any
 * other type opens the video category with code 5. Both paths go through openFileCategory, and
 * neither uses checkAndOpen.
 */
package app.function.tools;

import android.view.View;

public final class BigFileClickListener implements View.OnClickListener {
    public final FileCategoryFragment holder;

    public final int type;

    public void onClick(View view) {
        switch (type) {
            case 0: {
                holder.openFileCategory("file_big_file", 9);
                break;
            }
            default: {
                holder.openFileCategory("file_video", 5);
                break;
            }
        }
    }

    public BigFileClickListener(FileCategoryFragment holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
