/*
 * Fixed-text alert on BaseDialog. createContentView inflates an icon layout and sets its
 * background, title, button label and message. It also wires the close view to a click listener
 * with action 1.
 */
package com.weltelio.server.ctssilver.function.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weltelio.server.ctssilver.R
import app.ui.ActionClickListener2 as DialogActionClickListener

class VirusThreatDialog(context: Context) : BaseDialog(context) {

    lateinit var closeView: View

    lateinit var actionButton: TextView

    override fun createContentView(parent: ViewGroup?): View {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.alert_common_layout_with_icon, parent, false)
        blockBackKey()
        closeView = view.findViewById<View>(R.id.ic_close)
        // actionButton gets its label here but no click listener anywhere in this class.
        actionButton = view.findViewById<TextView>(R.id.action_button)
        closeView.setOnClickListener(DialogActionClickListener(this, 1))
        view.findViewById<View>(R.id.icon_text_container).setBackgroundResource(R.drawable.js_bg_virus_dialog)
        view.findViewById<TextView>(R.id.title_text).setText("手机杀毒")
        val findViewById = view.findViewById<TextView>(R.id.conteversty_text)
        val text = "检测到您的手机有 "
        // The message is built in three parts. Only the middle part carries the red
        // ForegroundColorSpan, because append with a span applies it to the appended text alone.
        val builder =
            SpannableStringBuilder(text).append(
                "2个安全威胁",
                ForegroundColorSpan(Color.parseColor("#FFFD1D1D")),
                33
            )
                .append("，请立即杀毒！")
        findViewById.setText(builder)
        actionButton.setText("立即杀毒")

        return view
    }

    init {
        binding.root.setBackground(null)
    }
}
