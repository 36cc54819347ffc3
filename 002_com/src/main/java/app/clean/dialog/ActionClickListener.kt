package app.clean.dialog

import android.view.View
import android.widget.TextView
import app.click.TTRewardAdWrapper
import ads.tt2.NativeInterstitialAd
import com.google.android.exoplayer2.ui.u7eed
import com.google.common.collect.ImmutableSet
import com.zenralix.matrix.SystemInfo
import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.dialogs.u86e4_2
import com.simplemobiletools.commons.extensions.笔
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.views.MyAppCompatCheckbox
import com.simplemobiletools.commons.views.PinTab
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.SettingsActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.simplemobiletools.smsmessenger.extensions.雨
import sky.CpuResponse
import thread.DislikeCallback

class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        // action tells which kind of target this listener was created for
        when (action) {
            6 -> {
                val dialog = target as u86e4_2
                笔(dialog.晴, "https://medium.com/@example-author/apps-are-becoming-paid-000000000000")
            }
            7 -> {
                val tab = target as PinTab
                tab.生("8")
            }
            9 -> {
                val activity = target as SettingsActivity
                (activity.鸭(R.id.settings_send_group_message_mms) as MyAppCompatCheckbox).toggle()
                androidx.compose.ui.input.pointer.u6674.生(
                    activity.雨.祸,
                    "send_group_message_mms",
                    (activity.鸭(R.id.settings_send_group_message_mms) as MyAppCompatCheckbox).isChecked
                )
            }
            5 -> {
                val activity = target as AboutActivity
                笔(activity, "https://play.google.com/store/apps/dev?id=0000000000000000000")
            }
            2 -> {
                TTRewardAdWrapper.handleClick(target as TTRewardAdWrapper, it)
            }
            4 -> {
                val insertDialog = target as NativeInterstitialAd.InsertDialog
                insertDialog.dialog.dismiss()
                insertDialog.outer.eventSink.dispatchDismiss()
            }
            3 -> {
                handleCpuClick(it)
            }
            1 -> {
                val item = target as u7eed.u7684_2

                val player = item.`this$0$`.篇
                if (player != null) {
                    val parameters = player.可()
                    val builder = parameters.晴()

                    val set = ImmutableSet.Builder<Int>()
                    set.addAll(parameters.利)
                    set.add(3)
                    item.`this$0$`.篇!!.三(builder.续(set.build()).晴())
                    item.`this$0$`.鸭艇.dismiss()
                }
            }
            0 -> {
                val fragment = target as WifiStateFragment
                if (SystemInfo.isActivityAlive(fragment.activity)) {
                    fragment.requireActivity().finish()
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
            }
            else -> {
                val activity = target as ThreadActivity
                activity.currentSIMCardIndex = (activity.currentSIMCardIndex + 1) % activity.availableSIMCards.size
                val dislikeCallback: DislikeCallback = activity.availableSIMCards[activity.currentSIMCardIndex]
                (activity.篇(R.id.thread_select_sim_number) as TextView).text = dislikeCallback.id.toString()
                activity.toast(dislikeCallback.label, 0)
            }
        }
    }

    private fun handleCpuClick(view: View?) {
        (target as CpuResponse).handleClick(view)
    }
}
