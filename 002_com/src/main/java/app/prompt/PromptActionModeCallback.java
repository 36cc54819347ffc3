/*
 * A base for ActionMode callbacks that carry a public dismissed flag.
 */
package app.prompt;

import android.view.ActionMode;

public abstract class PromptActionModeCallback implements ActionMode.Callback {
    public boolean dismissed;
}
