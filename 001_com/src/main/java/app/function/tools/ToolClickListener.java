/*
 * Listener shared by two buttons and picked by type: type 0 opens the document category with code
 * 8 through openFileCategory, and any other value runs checkAndOpen for memory optimisation with
 * 0.
 */
package app.function.tools;

import android.view.View;

public final class ToolClickListener implements View.OnClickListener {
    public final FileCategoryFragment holder;

    public final int type;

    public void onClick(View view) {
        switch (type) {
            case 0:{
                holder.openFileCategory("file_doc", 8);
                break;
            }
            default: {
                holder.checkAndOpen("memory_opt", 0);
                break;
            }
        }

    }

    public ToolClickListener(FileCategoryFragment holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
