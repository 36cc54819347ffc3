package com.weltelio.server.ctssilver.function.wf

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import analytics.EventTracker
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import privacy.CommonPrefs
import tracking.EventTrackerHolder
import wifi.BackClickListener
import wifi.CancelDialogClickListener
import wifi.CleanCancelConfirmListener
import wifi.ProgressTextObserver
import wifi.ProgressTextUpdater
import wifi.WifiAnimatorListener
import wifi.WifiChannelViewModel

/**
 * Wi-Fi optimisation: finds the least crowded channel while a progress animation runs, then opens
 * the result page with it. Back asks before leaving; leaving may show the finish ad first.
 */
class JsWifiActivity : AppCompatActivity() {
    lateinit var animator: ValueAnimator
    lateinit var statusText: TextView
    @JvmField
    var dialog: AuthorityDialogView? = null
    @JvmField
    var cancelled = false
    @JvmField
    var rewardShown = false

    /** The best channel, as text; empty while none was found. */
    @JvmField
    var progressText = ""

    /** The band of the best channel: 5 (GHz) or 2 (2.4 GHz); 0 while none was found. */
    @JvmField
    var resultType = 0
    @JvmField
    val resultHelper = ResultHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.js_activity_wifi)
        statusText = findViewById(R.id.tv_status)
        findViewById<View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        (EventTrackerHolder.get(this) as EventTracker).track("event_wifi_optimize_show", "source", intent.getStringExtra("source"))

        val viewModel = ViewModelProvider(this).get(WifiChannelViewModel::class.java)
        viewModel.bestChannel.observe(this, ProgressTextObserver(this))
        viewModel.bestChannel.observe(this) { resultType = if (it == null) 0 else if (it > 14) 5 else 2 }
        viewModel.loadBestChannel(this)

        val progress = findViewById<ProgressBar>(R.id.pb_progress)
        animator = ValueAnimator.ofInt(0, 100).setDuration(5000L)
        animator.addUpdateListener { progress.progress = it.animatedValue as Int }
        animator.addUpdateListener(ProgressTextUpdater(this))
        animator.addListener(WifiAnimatorListener(this))
        animator.start()
    }

    override fun onBackPressed() {
        if (!animator.isRunning) {
            super.onBackPressed()
            return
        }
        animator.pause()
        val confirm = dialog ?: AuthorityDialogView(this).also {
            it.setActionListener(CleanCancelConfirmListener(this))
            it.setCloseListener(CancelDialogClickListener(this))
            dialog = it
        }
        confirm.show()
        (EventTrackerHolder.get(this) as EventTracker).track("event_clean_cancel_dialog_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
    }

    /** Remembers when the Wi-Fi was last optimised, for the home tiles. */
    object ResultHelper {
        fun prepare(activity: JsWifiActivity) {
            CommonPrefs.putLong("pre_wifi_accelerate_time", System.currentTimeMillis())
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, source: String?) {
            val intent = Intent(context, JsWifiActivity::class.java).putExtra("source", source)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
