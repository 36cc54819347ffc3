/*
 * Upgrade prompt built on BaseDialog. createContentView inflates the layout and fills the four
 * lateinit views that the setters use, so setActionText, setContent and the listener setters must
 * run only after it. Touches outside never cancel the dialog.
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

class UpgradeDialog(context: Context) : BaseDialog(context) {

    lateinit var closeIcon: View

    lateinit var upTitle: TextView

    lateinit var upContent: TextView

    lateinit var upAction: TextView

    fun setActionText(isUpdate: Boolean) {
        if (isUpdate) {
            upAction.setText(context.resources.getString(R.string.js_base_update))
        } else {
            upAction.setText(context.resources.getString(R.string.js_base_upgrade))
        }
    }

    override fun createContentView(parent: ViewGroup?): View {
        val viewLayout: Int = R.layout.alert_common_layout_with_up

        val rootView = LayoutInflater.from(parent!!.context).inflate(viewLayout, parent, false)


        upAction = rootView.findViewById<TextView>(R.id.up_action)
        upContent = rootView.findViewById<TextView>(R.id.up_content)
        closeIcon = rootView.findViewById<View>(R.id.ic_close)
        upTitle = rootView.findViewById<TextView>(R.id.up_title)
        blockBackKey()
        // The show listener is attached here, so it applies only once the content view has been
        // created and dialog is non-null.
        dialog?.setOnShowListener(AuthorityDialogShowListener.INSTANCE)
        return rootView
    }

    fun setContent(content: String) {
        // The content is formatted into the resource string together with two empty extra
        // arguments, and its first occurrence is coloured.
        val string =
            context.resources.getString(2114846849, content, "", "")
        val spannableStringBuilder = SpannableStringBuilder(string)
        try {
            val pkgColor =
                ForegroundColorSpan(Color.parseColor("#FF3938F6"))
            val pkgRan = string.indexOf(content)
            spannableStringBuilder.setSpan(
                pkgColor,
                pkgRan,
                content.length + pkgRan,
                18
            )
        } catch (unused: Exception) {
        }
        upContent.setText(spannableStringBuilder)
    }


    fun setCloseListener(onClickListener: View.OnClickListener?) {
        closeIcon.setOnClickListener(onClickListener)
    }

    fun setActionListener(onClickListener: View.OnClickListener?) {
        upAction.setOnClickListener(onClickListener)
    }

    init {
        binding.root.setBackground(null)

    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }
}
