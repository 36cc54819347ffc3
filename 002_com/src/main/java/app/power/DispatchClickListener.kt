/*
 * Second click dispatcher of the same shape: a constructor kind selects the branch, and the target
 * is cast to that branch's type. Kind 0 closes the fragment's host activity without a transition
 * animation, kind 1 opens a page link, and the remaining kinds forward to calls on the cast
 * target.
 */
package app.power

import android.view.View

import com.zenralix.matrix.SystemInfo
import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.activities.CustomizationActivity
import com.simplemobiletools.commons.dialogs.u6717_2
import com.simplemobiletools.commons.dialogs.u7eed
import com.simplemobiletools.commons.extensions.笔

// One listener class shared by several click handlers; [kind] selects the handler.
class DispatchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as PowerStateFragment
                val activity = fragment.activity
                if (activity != null && SystemInfo.isActivityAlive(activity)) {
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
            }
            1 -> {
                val activity = target as AboutActivity
                var url = "https://www.facebook.com/simplemobiletools"
                try {
                    // Open the page in the Facebook app when it is installed
                    activity.getPackageManager().getPackageInfo("com.facebook.katana", 0)
                    url = "fb://page/150270895341774"
                } catch (e: Exception) {
                }
                // If getPackageInfo threw because the package is missing, url still holds the web
                // address here; otherwise it holds the app-scheme link.
                activity.笔(url)
            }
            2 -> CustomizationActivity.我(target as CustomizationActivity)
            3 -> {
                val dialog = target as u7eed
                dialog.晴.笔(dialog.续)
            }
            else -> (target as u6717_2).晴()
        }
    }
}
