/*
 * A static singleton that remembers which exit dialogs were shown. It keeps in-memory flags for
 * the current process and a persisted show time for each dialog. recordDialogShown maps exitType 0
 * to the clean dialog and 1 to the virus dialog, sets the matching flag and writes the current
 * time to preferences.
 */
package app.exitdialog;

import prefs.PreferenceStore;
import app.selmerel.ProtoPreferences;
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils;

/**
 * 退出对话框状态管理器
 */
public final class ExitDialogState {
    /**
     * Created lazily by getInstance; the method is synchronized, so concurrent first calls still
     * create a single instance.
     */
    public static ExitDialogState instance;

    public boolean hasShownExitDialog = false;
    public boolean pendingExit = false;

    public boolean hasShownCleanDialog = false;
    public boolean hasShownVirusDialog = false;

    public static synchronized ExitDialogState getInstance() {
        if (instance == null) {
            instance = new ExitDialogState();
        }
        return instance;
    }

    /**
     * Example: exitType 1 sets hasShownVirusDialog and stores the current milliseconds under
     * "exit_virus_dialog_show_time"; exitType 2 changes nothing.
     */
    public final void recordDialogShown(int exitType) {
        PreferenceStore sp = AppMPSPUtils.Companion.getInstance().sp;
        if (exitType == 0) {
            hasShownCleanDialog = true;
            PreferenceStore.Editor editor = sp.edit();
            long currentTimeMillis = System.currentTimeMillis();
            // The editor must be a ProtoPreferences.Editor, or the cast throws
            // ClassCastException.
            ProtoPreferences.Editor protoEditor = (ProtoPreferences.Editor) (Object) editor;
            protoEditor.putLongItem("exit_clean_dialog_show_time", currentTimeMillis);
            protoEditor.commitChanges();
        } else if (exitType == 1) {
            hasShownVirusDialog = true;
            PreferenceStore.Editor editor = sp.edit();
            long currentTimeMillis = System.currentTimeMillis();
            ProtoPreferences.Editor protoEditor = (ProtoPreferences.Editor) (Object) editor;
            protoEditor.putLongItem("exit_virus_dialog_show_time", currentTimeMillis);
            protoEditor.commitChanges();
        }
    }

    /**
     * Listeners cast it to MainMenuClickListener; flag is 0 from the trash dialog and 1 from the
     * antivirus dialog.
     */
    public interface Callback {
        void onItemClick(int flag);
    }

}
