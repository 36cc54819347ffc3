/*
 * Wraps an AlertDialog in a custom layout. The constructor inflates a base view with a shadow and
 * a container, inserts the promo content into the container, and sets the result as the dialog's
 * view. showFullScreen shows the dialog and then resizes its window and sets its animations.
 * dismissSafely and isShowing guard against a null dialog.
 */
package com.weltelio.server.ctssilver.function.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.clicks.ResultClickListener
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.clean.wechat.ActionClickListener

abstract class JSBaseDialog(context: Context) {

    lateinit var rootView: View

    var context = context

    var dialog: AlertDialog? = AlertDialog.Builder(context).create()

    /**
     * Lazy because rootView is only inflated in init, so reading this or container earlier would
     * throw.
     */
    private val shadowView: View by lazy {
        rootView.findViewById<View>(R.id.js_v_dialog_shadow)

    }

    val container: FrameLayout by lazy {
        rootView.findViewById<FrameLayout>(R.id.js_fl_dialog_container)
    }

    fun showFullScreen() {
        val currentDialog = dialog ?: return
        // The labelled block lets early returns skip only the show step, so the window setup below
        // still runs unless its own checks stop it.
        run showing@{
            try {
                val window = currentDialog.window ?: return@showing
                // Overlay-type windows are only shown while their activity is alive
                if (window.attributes.type == 1003) {
                    var safeContext: Context? = currentDialog.context
                    if (safeContext is ContextWrapper) {
                        safeContext = safeContext.baseContext
                    }
                    if (safeContext !is Activity || safeContext.isFinishing) {
                        return@showing
                    }
                }
                if (!currentDialog.isShowing) {
                    currentDialog.show()
                }

            } catch (th: Throwable) {
            }
        }
        if (dialog == null) return
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        val window2 = dialog!!.window ?: return
        // Editing a copy of the current attributes keeps the other window settings, and assigning
        // the copy back applies the new size.
        val attributes = WindowManager.LayoutParams()
        attributes.copyFrom(window2.attributes)
        attributes.width = -1
        attributes.height = -1
        window2.attributes = attributes
        window2.decorView.setPadding(0, 0, 0, 0)
        window2.setBackgroundDrawable(ColorDrawable())
        dialog!!.window!!.setWindowAnimations(R.style.KsAtAllDialogWindowStyle)
    }


    init {
        dialog!!.window?.setDimAmount(0.85f)
        // The cancel-on-touch-outside setting made here is overridden to false at the end of init.
        dialog!!.setOnShowListener(DialogShowListener(this))
        dialog!!.setCanceledOnTouchOutside(true)

        // rootView must be set before the lazy shadowView and container are read just below.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.js_dialog_base, null, false)

        val shadowView = shadowView
        shadowView.setOnClickListener(ResultClickListener(this, 1))
        container.setOnClickListener(EmptyClickListener.INSTANCE)
        val layoutInflater = LayoutInflater.from(container.context)
        val viewGroup = container
        val inflate = layoutInflater.inflate(R.layout.dialog_app_promo, viewGroup, false)

        // The base constructor casts itself to AppPromoDialog, so it completes only for that
        // subclass. The lateinit fields set here keep their values because they have no
        // initializers that run afterwards.
        val promoDialog = this as AppPromoDialog
        promoDialog.iconView = inflate.findViewById(R.id.js_iv_app_icon)
        promoDialog.messageView = inflate.findViewById(R.id.js_tv_message)
        promoDialog.closeView = inflate.findViewById(R.id.js_iv_close)
        promoDialog.actionView = inflate.findViewById(R.id.js_tv_action)
        promoDialog.iconView.setOnClickListener(ActionClickListener(promoDialog, 1))
        val textView = promoDialog.messageView
        val string = context.resources.getString(R.string.js_app_name)
        val str = context.resources.getString(2114846778, string)
        // Colours the app name inside the formatted message. For name "Foo" in "Try Foo now",
        // indexOf is 4 and the span covers 4 to 7.
        val indexOf = str.indexOf(string)
        val length = string.length + indexOf

        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.js_base_color_1)),
            indexOf,
            length,
            33
        )
        textView.text = spannableString
        container.addView(inflate)


        dialog!!.setView(rootView)
        dialog!!.setCanceledOnTouchOutside(false)


    }


    /**
     * Dismisses only a showing dialog and swallows IllegalStateException and
     * IllegalArgumentException from dismiss, so callers need no checks of their own.
     */
    fun dismissSafely() {
        if (dialog != null && dialog!!.isShowing) {
            try {
                dialog!!.dismiss()
            } catch (unused: IllegalStateException) {
            } catch (unused2: IllegalArgumentException) {
            }
        }
    }

    fun isShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }
}
