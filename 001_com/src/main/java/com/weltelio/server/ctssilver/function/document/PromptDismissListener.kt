/*
 * Records that the first-time delete prompt has been seen once the confirmation dialog closes. The
 * write happens only when the dialog was opened with the flag still false. After that, later
 * dialogs receive true and skip the countdown.
 */
package com.weltelio.server.ctssilver.function.document

import android.content.DialogInterface
import prefs.PreferenceStore
import app.selmerel.ProtoPreferences

class PromptDismissListener(private val hadPrompted: Boolean, private val preferences: PreferenceStore) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!hadPrompted) {
            // The editor returned by edit() must be a ProtoPreferences.Editor, or this cast
            // throws.
            val editor = preferences.edit() as ProtoPreferences.Editor
            editor.putBooleanItem("had_prompt_delete", true)
            editor.commit()
        }
    }

}
