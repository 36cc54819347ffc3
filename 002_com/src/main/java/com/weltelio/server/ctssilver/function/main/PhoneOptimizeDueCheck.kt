package com.weltelio.server.ctssilver.function.main

import app.anim.SecurityViewModel

internal object PhoneOptimizeDueCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return SecurityViewModel.optimizeChecker.isOptimizeDue()
    }
}
