/*
 * Promo dialog whose views are found and wired by the base constructor. Its own init then clears
 * the container's background, and setCloseListener needs closeView to be set already.
 */
package com.weltelio.server.ctssilver.function.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class AppPromoDialog(context: Context) : JSBaseDialog(context) {

    lateinit var iconView: ImageView

    lateinit var messageView: TextView

    lateinit var closeView: View

    lateinit var actionView: TextView

    fun setCloseListener(onClickListener: View.OnClickListener?) {
        closeView.setOnClickListener(onClickListener)
    }

    init {
        container.setBackground(null)
    }
}
