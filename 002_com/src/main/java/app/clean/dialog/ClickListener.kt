package app.clean.dialog

import android.content.Intent
import android.view.View
import app.power.PowerStateFragment
import com.zenralix.matrix.SystemInfo
import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.activities.CustomizationActivity
import com.simplemobiletools.commons.activities.LicenseActivity
import com.simplemobiletools.commons.dialogs.FilePickerDialog
import com.simplemobiletools.commons.dialogs.u87c6_2

class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    val fragment = target as CleanResultDialog
                    if (SystemInfo.isActivityAlive(fragment.activity)) {
                        fragment.requireActivity().finish()
                        fragment.requireActivity().overridePendingTransition(0, 0)
                    }
                }
                1 -> (target as PowerStateFragment).showCheckingState()
                2 -> com.google.android.exoplayer2.ui.u7eed.晴(target as com.google.android.exoplayer2.ui.u7eed)
                3 -> {
                    val activity = target as AboutActivity
                    val intent = Intent(activity.applicationContext, LicenseActivity::class.java)
                    intent.putExtra("app_icon_ids", activity.秒())
                    intent.putExtra("app_launcher_name", activity.因())
                    intent.putExtra("app_licenses", activity.intent.getIntExtra("app_licenses", 0))
                    activity.startActivity(intent)
                }
                4 -> CustomizationActivity.一(target as CustomizationActivity)
                5 -> FilePickerDialog.祸(target as FilePickerDialog)
                else -> (target as u87c6_2).晴(true)
            }
        }
    }
