/*
 * Wraps an AlertDialog whose content is a data-bound layout, keeping the owning activity only
 * through a weak reference. The dialog is created and given its view during construction.
 * setFullScreen then stretches its window to fill the screen with no padding and a transparent
 * background.
 */
package com.weltelio.server.ctssilver.function.document

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.weltelio.server.ctssilver.R
import app.binding.scan.SimpleBindingBase
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class FullScreenDialog(activity: Activity) {

    var activityRef: WeakReference<Activity> = WeakReference(activity)
    private lateinit var binding: SimpleBindingBase
    /**
     * The activity is read back from the weak reference during construction, while the constructor
     * argument still holds it strongly. Property initializers and the init block run in textual
     * order, so this dialog exists before the init block calls setView on it.
     */
    var dialog = AlertDialog.Builder(activityRef.get()!!).create()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activityRef.get()),
            R.layout.azm,
            null,
            false
        )
        dialog.setView(binding.root)
    }

    /**
     * Copies the current window attributes so that only width and height change, then sets them to
     * MATCH_PARENT.
     */
    fun setFullScreen() {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.decorView.setPadding(0,0,0,0)
        // A ColorDrawable built with no argument has color 0, which is fully transparent.
        dialog.window!!.setBackgroundDrawable(ColorDrawable())
    }
}
