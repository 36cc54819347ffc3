/*
 * Decides whether the privacy policy still has to be shown. It reads a "has_shown_policy" flag
 * from the "splash" store of PrefsManager. If that store lacks the flag, it copies the flag over
 * from the plain "splash" SharedPreferences file.
 */
package privacy

import android.content.Context
import app.selmerel.ProtoPreferences
import prefs.PrefsManager

object Policy {
    class PolicyChecker {
        // Returns true while the policy still has to be shown to the user
        fun isPolicyShown(cxt: Context): Boolean {
            val globalPrefs = PrefsManager.get(cxt).getEditor("splash")
            var hasShownPolicy = false
            // Once the key exists here, the plain file is no longer read.
            return if (globalPrefs.contains("has_shown_policy")) {
                if (globalPrefs.getBoolean("has_shown_policy", false)) {
                    hasShownPolicy = true
                }
                // The result is true only if the flag is unset and the target SDK is 23 or higher.
                // For example, a false flag with target 30 gives true.
                !(hasShownPolicy || cxt.applicationInfo.targetSdkVersion < 23)
            } else {
                // Carry the flag over from the plain SharedPreferences file
                val prefs = cxt.getSharedPreferences("splash", 0)
                if (prefs.getBoolean("has_shown_policy", false)) {
                    hasShownPolicy = true
                }
                val shouldShow = !(hasShownPolicy || cxt.applicationInfo.targetSdkVersion < 23)
                // The cast gives access to putBooleanItem and commitChanges.
                val editor = globalPrefs.edit() as ProtoPreferences.Editor
                // The flag is stored even when it is false, so the next call takes the first
                // branch.
                editor.putBooleanItem("has_shown_policy", hasShownPolicy)
                editor.commitChanges()
                shouldShow
            }
        }
    }

    @JvmField
    val checker = PolicyChecker()
}
