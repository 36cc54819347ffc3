/*
 * Wraps an AlertDialog whose view is a shared frame layout: the constructor builds the dialog,
 * inflates the frame and places the subclass's view from createContentView into its container.
 * show displays the dialog only when its host can take it, then stretches the window to full
 * screen. dismiss and blockBackKey work on the same dialog.
 */
package com.weltelio.server.ctssilver.function.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.frame.FrameBinding
import app.click.ActionClickListener
import com.weltelio.server.ctssilver.library.R

abstract class BaseDialog(mContext: Context) : DialogController {
    var context: Context = mContext
    var dialog: AlertDialog?
    @JvmField
    var binding: FrameBinding

    init {
        dialog = AlertDialog.Builder(mContext).create()
        dialog!!.window?.let {
            it.setDimAmount(0.85f)
        }
        dialog!!.setOnShowListener(BaseDialogShowListener(this))
        dialog!!.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // Inflated without a parent, so the result must be a FrameBinding or this cast throws.
        binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.c_dialog_base, null, false) as FrameBinding
        // Taps on the shadow go to ActionClickListener with code 1, while the container's own
        // listener takes taps on the content so they stay inside it.
        binding.shadow.setOnClickListener(ActionClickListener(this, 1))
        binding.container.setOnClickListener(EmptyClickListener.INSTANCE)
        // Called from init, so the subclass's own properties are not yet initialised when it
        // builds its view.
        val contentView = createContentView(binding.container)
        binding.container.addView(contentView)
        dialog!!.setView(binding.root)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    fun show() {
        val dialog = this.dialog
        if (dialog != null) {
            // Any error thrown while showing is swallowed, so show never fails at this step.
            try {
                dialog.window?.let { window ->
                    // An attached dialog (type 1003) needs a host Activity that is still alive
                    if (window.attributes.type == 1003) {
                        var hostContext = dialog.context
                        if (hostContext is ContextWrapper) {
                            // Only one wrapper layer is removed before the Activity check.
                            hostContext = hostContext.baseContext
                        }
                        if (hostContext !is Activity || hostContext.isFinishing) {
                            return@let
                        }
                    }
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
            } catch (e: Throwable) {
            }
            // The window is still stretched when showing was skipped, unless the context is a
            // finishing Activity.
            if (this.dialog != null) {
                val ctx = context
                if (ctx !is Activity || !ctx.isFinishing) {
                    this.dialog!!.window?.let {
                        // Copies the current attributes so that only the width and height change.
                        val params = WindowManager.LayoutParams()
                        params.copyFrom(it.attributes)
                        params.width = WindowManager.LayoutParams.MATCH_PARENT
                        params.height = WindowManager.LayoutParams.MATCH_PARENT
                        it.attributes = params
                        it.decorView.setPadding(0, 0, 0, 0)
                        // Gives the window a transparent background.
                        it.setBackgroundDrawable(ColorDrawable())
                        if (R.style.customDialogAnim != 0) {
                            this.dialog!!.window!!.setWindowAnimations(R.style.customDialogAnim)
                        }
                    }
                }
            }
        }
    }

    /**
     * State and argument errors from dismissing are ignored.
     */
    override fun dismiss() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                try {
                    dialog!!.dismiss()
                } catch (e: IllegalStateException) {
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    abstract fun createContentView(parent: ViewGroup?): View

    /**
     * Sets ResultAdapter.onKeyListener as the key listener; the dialog must not be null here.
     */
    fun blockBackKey() {
        dialog!!.setOnKeyListener(ResultAdapter.onKeyListener)
    }

}
