/*
 * Click listener shared by two buttons and chosen by type: type 0 opens the audio file category
 * with code 7 through openFileCategory, and any other value runs checkAndOpen for battery
 * optimisation with 0.
 */
package app.function.tools;

import android.view.View;

public final class AudioClickListener implements View.OnClickListener {
    public final FileCategoryFragment holder;

    public final int type;

    public void onClick(View view) {
        switch (type) {
            case 0: {
                holder.openFileCategory("file_audio", 7);
                break;
            }
            default: {
                holder.checkAndOpen("battery_opt", 0);
                break;
            }
        }
    }

    public AudioClickListener(FileCategoryFragment holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
