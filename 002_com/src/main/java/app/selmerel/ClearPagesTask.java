/*
 * Runnable that, when run, empties the items list of the preferences behind the given editor.
 */
package app.selmerel;

public final class ClearPagesTask implements Runnable {
    public final ProtoPreferences.Editor editor;

    @Override
    public final void run() {
        editor.getPreferences().items.clear();
    }

    public ClearPagesTask(ProtoPreferences.Editor editor) {
        this.editor = editor;
    }
}
