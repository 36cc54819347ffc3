/*
 * Shows short toasts from any thread by launching on the main dispatcher and reusing one Toast,
 * built from the application context, whose text is replaced for each new message. Calls with
 * empty text, a null context or a finishing Activity show nothing, and any failure while showing
 * is swallowed.
 */
package com.weltelio.server.ctssilver.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Toast显示器，在主线程复用同一个Toast实例
 */
object Toaster {

    @SuppressLint("StaticFieldLeak")
    private var currentToast: Toast? = null

    /**
     * 展示资源id对应的Toast
     */
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        (context as? Activity)?.run {
            // Because run is inline, this return leaves showToast itself.
            if (isFinishing) return
        }
        val text = context.getString(resId)
        showMessage(context, text)
    }

    @JvmStatic
    fun showMessage(context: Context?, text: String?) {
        if (TextUtils.isEmpty(text)) return
        if (context == null) return
        (context as? Activity)?.run {
            if (isFinishing) return
        }
        GlobalScope.launch(Dispatchers.Main) {
            context?.let { ctx ->
                try {
                    if (currentToast == null) {
                        // The application context is used so that the cached Toast does not hold
                        // on to the calling Activity.
                        currentToast = Toast.makeText(ctx.applicationContext, text, Toast.LENGTH_SHORT)
                    } else {
                        currentToast?.run {
                            setText(text)
                            duration = Toast.LENGTH_SHORT
                        }
                    }
                    currentToast?.show()
                } catch (e: Throwable) {
                }
            }
        }
    }
}
