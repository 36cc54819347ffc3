/*
 * Shows a non-cancelable confirmation dialog built from a data-bound layout, with the description
 * and content text filled in and separate cancel and confirm click handlers. A stored
 * "had_prompt_delete" flag decides whether the confirm view starts locked. While the flag is
 * false, a main-looper handler runs a five-step, one-second countdown before enabling it. The flag
 * is read before the dialog is built and handed to a dismiss listener, which sets it on the first
 * dismissal, so later dialogs skip the countdown.
 */
package com.weltelio.server.ctssilver.function.document

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.clean.wechat.WxCleanClickListener
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils
import app.binding.scan.FourTextBinding

@StabilityInferred(parameters = 0)
object DeleteConfirmDialog {

    @JvmStatic
    fun showDeleteConfirmDialog(
        context: Context?,
        desc: String?,
        content: String?,
        confirmListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ) {
        // The layout is inflated with no parent, so the root has no layout params until the dialog
        // attaches it; see the margin step after show().
        val binding = DataBindingUtil.inflate<FourTextBinding>(
            LayoutInflater.from(context),
            R.layout.azl,
            null,
            false
        )

        val map = AppMPSPUtils.instance.sp
        // Defaults to false, so a device that has never stored the flag gets the countdown.
        val hadPrompted = map.getBoolean("had_prompt_delete", false)

        // 首次提示时确认按钮需倒计时后才可点击
        var count = 5
        val handler = object : Handler(Looper.getMainLooper()) {
            // Each message shows the remaining seconds and schedules the next one. Starting from
            // 5, the label shows 5, 4, 3, 2 and 1 at one-second steps. The sixth message finds
            // count at 0, restores the label and enables the view, and sends nothing further, so
            // the chain stops.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (count > 0) {
                    binding.secondaryText.text =
                        context!!.getString(R.string.js_delay_delete, count)
                    binding.secondaryText.setTextColor(context.resources.getColor(R.color.gray_9090))
                    count--
                    sendEmptyMessageDelayed(0, 1000)
                } else if (count == 0) {
                    binding.secondaryText.setTextColor(Color.parseColor("#FF00B548"))
                    binding.secondaryText.isEnabled = true
                    binding.secondaryText.setText(R.string.duplicated_file_select_all_and_clean)
                }
            }
        }

        // Only the first message is sent here and the view is disabled at once. When the flag is
        // already true, the confirm view stays enabled and no countdown runs.
        if (!hadPrompted) {
            handler.sendEmptyMessage(0)
            binding.secondaryText.isEnabled = false
        }
        binding.quaternaryText.text = desc
        binding.tertiaryText.text = content

        // context must be non-null here or the !! throws.
        val dialog = AlertDialog.Builder(context!!, R.style.no_shadow_Dialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // Gets the flag value read before showing, so the flag is written on whichever dismissal
        // comes first.
        dialog.setOnDismissListener(PromptDismissListener(hadPrompted, map))
        binding.primaryText.setOnClickListener(WxCleanClickListener(cancelListener, dialog, 1))
        binding.secondaryText.setOnClickListener(
            DebouncedClickListener(
                handler,
                dialog,
                confirmListener
            )
        )
        dialog.show()
        // Runs after show() because only then has the root been added to the dialog and gained
        // layout params to cast and edit.
        val layoutParams =
            binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = SystemInfo.dpToPx(context, 30)
        layoutParams.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = layoutParams
    }
}
