/*
 * Routes a click to one of eight handlers, chosen by the action code given at construction,
 * casting the stored target to the type that handler needs. Handlers close a dialog, share invite
 * text through a chooser, persist a settings checkbox, or open a conversation. The conversation
 * handler collects every participant's normalized number and resolves a thread id from them. It
 * then starts a new ThreadActivity only when that id differs from the one already shown.
 */
package app.click

import android.content.Intent
import android.provider.Telephony
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import com.google.android.exoplayer2.ui.u7eed
import com.weltelio.server.ctssilver.function.dialog.BaseDialog as DialogController
import com.simplemobiletools.commons.R as CommonsR
import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.activities.CustomizationActivity
import com.simplemobiletools.commons.dialogs.u6211_2
import com.simplemobiletools.commons.dialogs.u87c6_2
import com.simplemobiletools.commons.extensions.ActivityKt
import com.simplemobiletools.commons.extensions.CommonsContext as ContextKt
import com.simplemobiletools.commons.views.MyAppCompatCheckbox
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.SettingsActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.simplemobiletools.smsmessenger.extensions.ContextKt as SmsContextKt
import java.util.HashSet

/**
 * The target is untyped and cast inside each branch, so a target that does not match its action
 * code throws ClassCastException at click time, not at construction.
 */
class ActionClickListener(target: Any, action: Int) : View.OnClickListener {

    val target = target
    val action = action

    override fun onClick(v: View) {
        // Any action outside 0 to 6, including negative values, falls to the else branch, which
        // expects a ThreadActivity.
        when (action) {
            0 -> {
                u7eed.晴(target as u7eed)
            }

            1 -> {
                val dialogController = target as DialogController
                // The dialog closes only when it is set to cancel on an outside touch; otherwise
                // the click does nothing.
                if (dialogController.isCanceledOnTouchOutside()) {
                    dialogController.dismiss()
                }
            }

            2 -> {
                val aboutActivity = target as AboutActivity
                AboutActivity.有
                // The share_text resource is a format string, and its placeholders are filled in
                // order from the two array elements.
                val text = String.format(
                    aboutActivity.getString(CommonsR.string.share_text),
                    *arrayOf(aboutActivity.法, ContextKt.可(aboutActivity))
                )
                // A plain-text ACTION_SEND intent carries both subject and body; wrapping it in a
                // chooser makes the user pick the receiving app each time.
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.SUBJECT", aboutActivity.法)
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.setType("text/plain")
                aboutActivity.startActivity(
                    Intent.createChooser(
                        intent, aboutActivity.getString(CommonsR.string.invite_via)
                    )
                )
            }

            3 -> {
                CustomizationActivity.篇(target as CustomizationActivity)
            }

            4 -> {
                (target as u87c6_2).晴(true)
            }

            5 -> {
                val initSetDefaultSmsDialog = target as u6211_2
                val dialog: AppCompatDialog = initSetDefaultSmsDialog.雨
                // The dialog is dismissed before the stored callback runs, so the callback sees it
                // already closed.
                dialog.dismiss()
                initSetDefaultSmsDialog.祸.invoke(ContextKt.报(initSetDefaultSmsDialog.晴))
            }

            6 -> {
                val settingsActivity = target as SettingsActivity
                SettingsActivity.INIT_MARKER
                val R_id_settings_show_character_counter = R.id.settings_show_character_counter
                (settingsActivity.findCachedView(R_id_settings_show_character_counter) as MyAppCompatCheckbox).toggle()
                val config = SmsContextKt.getConfig(settingsActivity)
                // The state is read back after toggle(), so the stored value is the new state: an
                // unchecked box saves true.
                val checked = (settingsActivity.findCachedView(R_id_settings_show_character_counter) as MyAppCompatCheckbox).isChecked
                // Stores the new checkbox state in the config preferences.
                androidx.compose.ui.input.pointer.u6674.生(config.祸, "show_character_counter", checked)
            }

            else -> {
                val threadActivity = target as ThreadActivity
                ThreadActivity.INIT_MARKER
                ActivityKt.可(threadActivity)
                val threadAddContacts = threadActivity.findCachedView(R.id.thread_add_contacts) as RelativeLayout
                // Hides the add-contacts panel before the conversation is resolved.
                threadAddContacts.setVisibility(View.GONE)
                // The set collapses numbers shared by several participants, so each normalized
                // number goes to the lookup once.
                val numbers = HashSet<String>()
                val threadItemsIterator = threadActivity.participants.iterator()
                while (threadItemsIterator.hasNext()) {
                    val phoneNumbersIterator = threadItemsIterator.next().phoneNumbers.iterator()
                    while (phoneNumbersIterator.hasNext()) {
                        numbers.add(phoneNumbersIterator.next().normalizedNumber)
                    }
                }

                com.simplemobiletools.commons.helpers.u96e8_2.晴
                // If getOrCreateThreadId throws, the error is swallowed and the id stays 0; with a
                // current thread id of 42, 0 differs, so a ThreadActivity is still started with
                // thread_id 0.
                var threadId = 0L
                try {
                    threadId = Telephony.Threads.getOrCreateThreadId(threadActivity, numbers)
                } catch (e: Exception) {
                }

                // Opens the conversation for the chosen participants unless it is the current one.
                if (threadActivity.threadId != threadId) {
                    ActivityKt.可(threadActivity)
                    val intent = Intent(threadActivity, ThreadActivity::class.java)
                    intent.putExtra("thread_id", threadId)
                    // CLEAR_TOP closes activities above an existing ThreadActivity in the task
                    // instead of stacking another copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    threadActivity.startActivity(intent)
                }
            }
        }
    }
}
