/*
 * Enable check for the guide feature that always returns true.
 */
package com.weltelio.server.ctssilver.function.main

/**
 * 引导功能，始终启用
 */
object GuideFunc : () -> Boolean {


    override fun invoke(): Boolean {
        return true
    }
}
