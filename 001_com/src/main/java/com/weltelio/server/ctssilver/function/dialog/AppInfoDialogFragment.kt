package com.weltelio.server.ctssilver.function.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener

/**
 * Asks before taking back the consent to the user policy and agreement: confirming clears all of
 * the app's data on this device.
 */
class AppInfoDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.js_dialog_unauth, container, false)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(LogoutConfirmListener.INSTANCE)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(DispatchingClickListener(this, 4))
        return view
    }

    companion object {
        @JvmField
        val STABILITY = 0
    }
}
