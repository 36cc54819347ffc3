/*
 * Routes a click to one of six handlers, chosen by the action code, casting a possibly null target
 * to the type that handler expects. Handlers pick a player option by list row, forward the click
 * to an ad wrapper, show a dislike dialog, enter a PIN digit, or open a settings option. The last
 * handler turns the text typed into a ThreadActivity field into a contact and adds it to the
 * selection.
 */
package app.click

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.google.android.exoplayer2.ui.u7eed
import com.simplemobiletools.commons.extensions.u7b14_2
import com.simplemobiletools.commons.views.MyAutoCompleteTextView
import com.simplemobiletools.commons.views.PinTab
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.SettingsActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import models.PhoneNumber
import models.SimpleContact
import java.util.ArrayList

/**
 * Only action 2 tolerates a null target; every other branch uses a non-null cast, which throws
 * when the target is null.
 */
class MiscActionClickListener(target: Any?, action: Int) : View.OnClickListener {

    val target = target
    val action = action

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val controller = target as u7eed.u8d8b_2
                val playerView = controller.`this$0`
                val position = controller.adapterPosition
                // Rows 0 and 1 each pass a different field of the player view to the same call;
                // any other row, including the no-position value -1, only dismisses the popup.
                if (position == 0) {
                    playerView.趋(playerView.坠今)
                } else if (position == 1) {
                    playerView.趋(playerView.克者)
                } else {
                    playerView.鸭艇.dismiss()
                }
            }

            1 -> {
                TTRewardAdWrapper.handleClick(target as TTRewardAdWrapper, v)
            }

            2 -> {
                // With a null target the safe call skips the dialog, so the click has no effect.
                val adDislike = target as TTAdDislike?
                adDislike?.showDislikeDialog()
            }

            3 -> {
                val pinTab = target as PinTab
                PinTab.报
                pinTab.生("7")
            }

            4 -> {
                SettingsActivity.onSettingsOptionClick(target as SettingsActivity)
            }

            else -> {
                (target as ThreadActivity).let { threadActivity ->
                    // Static read that makes sure the activity class is initialized.
                    ThreadActivity.INIT_MARKER
                    val addContactOrNumberView =
                        threadActivity.findCachedView(R.id.add_contact_or_number) as MyAutoCompleteTextView
                    // The typed text is used unchanged as both the first and the fourth
                    // PhoneNumber argument, and as the contact's name.
                    val newNumber = u7b14_2.晴(addContactOrNumberView)
                    val sender = PhoneNumber(newNumber, 0, "", newNumber)
                    // Both ids come from the text's hashCode, so the same text always gives the
                    // same id: "123" gives 48690. Two different texts can still share a hash.
                    threadActivity.addSelectedContact(
                        SimpleContact(
                            newNumber.hashCode(), newNumber.hashCode(), newNumber, "",
                            com.simplemobiletools.commons.helpers.u6674.雨(*arrayOf(sender)), ArrayList(), ArrayList()
                        )
                    )
                }
            }
        }
    }
}
