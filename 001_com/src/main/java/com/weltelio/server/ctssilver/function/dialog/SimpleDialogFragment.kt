package com.weltelio.server.ctssilver.function.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.clicks.DialogClickListener
import com.weltelio.server.ctssilver.R

/**
 * Asks before deleting the account: confirming clears all of the app's data on this device.
 */
class SimpleDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.js_dialog_unsubscribe, container, false)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(LogoutClickListener.INSTANCE)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(DialogClickListener(this, 2))
        return view
    }

    companion object {
        @JvmField
        val STABILITY = 0
    }
}
