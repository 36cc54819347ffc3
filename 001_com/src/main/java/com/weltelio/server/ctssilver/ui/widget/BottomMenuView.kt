/*
 * Bottom navigation view whose public intercept flag, when set, makes it take touch events from
 * its children on top of whatever the base class already intercepts.
 */
package com.weltelio.server.ctssilver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.bottomnavigation.BottomNavigationView as BaseLayout

class BottomMenuView(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs, 0) {

    var intercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev) || intercept
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
