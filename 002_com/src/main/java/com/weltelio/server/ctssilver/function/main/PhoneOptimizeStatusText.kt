package com.weltelio.server.ctssilver.function.main

import app.anim.SecurityViewModel
import kotlin.random.Random

internal object PhoneOptimizeStatusText : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        val dt = SecurityViewModel.optimizeChecker

        if (dt.isOptimizeDue() && SecurityViewModel.threshold > 90) {
            SecurityViewModel.threshold = 0
        }

        if (!dt.isOptimizeDue() && SecurityViewModel.threshold < 90) {
            SecurityViewModel.threshold = 0
        }
        return if (due) {
            "${if (SecurityViewModel.threshold == 0) {
                SecurityViewModel.threshold = Random.nextInt(20) + 50
                SecurityViewModel.threshold
            } else {
                SecurityViewModel.threshold
            }}@分"

        } else {
            "${if (SecurityViewModel.threshold == 0) {
                SecurityViewModel.threshold = Random.nextInt(6) + 93
                SecurityViewModel.threshold
            } else {
                SecurityViewModel.threshold
            }}@分"
        }
    }
}
