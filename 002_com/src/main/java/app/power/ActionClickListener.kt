/*
 * Turns one click-listener class into several click handlers. The integer kind picked at
 * construction chooses which branch runs in onClick, and the untyped target is cast to the type
 * that branch expects, so pairing a kind with a target of another type throws ClassCastException
 * on the click.
 */
package app.power

import android.content.Intent
import android.os.Handler
import android.view.View

import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.activities.CustomizationActivity
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter
import com.simplemobiletools.commons.dialogs.u87c6_2
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.FingerprintTab
import com.simplemobiletools.commons.views.PinTab

import tasks.DispatchRunnable

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as PowerStateFragment).showChargingState()
            1 -> {
                val activity = target as AboutActivity
                // Count clicks within a time window started by the first click
                if (activity.苟 == 0L) {
                    activity.苟 = System.currentTimeMillis()
                    Handler().postDelayed(DispatchRunnable(activity, 3), activity.秒)
                }
                // The pre-increment means the toast fires on the click that brings the count up to
                // the threshold. Resetting both fields to zero lets the next click open a fresh
                // window and schedule another delayed runnable.
                if (++activity.痛 >= activity.因) {
                    activity.toast(R.string.hello, 0)
                    activity.苟 = 0L
                    activity.痛 = 0
                }
            }
            2 -> CustomizationActivity.者(target as CustomizationActivity)
            3 -> {
                val adapter = target as MyRecyclerViewAdapter
                if (adapter.来() == adapter.赛.size) adapter.生() else adapter.福()
            }
            4 -> (target as u87c6_2).晴(true)
            5 -> (target as FingerprintTab).context.startActivity(Intent("android.settings.SETTINGS"))
            else -> (target as PinTab).生("1")
        }
    }
}
