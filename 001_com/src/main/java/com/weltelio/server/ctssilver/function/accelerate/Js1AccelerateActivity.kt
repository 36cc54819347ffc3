/*
 * Shows a Wi-Fi accelerate screen: a scan animation plays, then a location permission check leads
 * either to a completion animation or to a permission dialog. During the completion animation,
 * WifiChannelViewModel loads the best channel, and the screen ends by launching
 * JSSingleResultActivity with a Js1AccelerateResult. Each time finishWithResult runs, it stores a
 * timestamp in the "js_1_accelerate" PrefsManager store. Opening the screen within ten minutes of
 * that timestamp skips straight to the result. Permission callbacks, activity results and restarts
 * all go through handlePermissionResult with request code 99.
 */
package com.weltelio.server.ctssilver.function.accelerate

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ads.callback.AdConfig
import app.accelerate.AnimationEndListener
import app.accelerate.BackPressListener
import app.accelerate.BoostConfirmListener
import app.accelerate.CancelAndDismissListener
import app.accelerate.CleanDialogCancelListener
import app.accelerate.PermissionClickListener
import app.accelerate.ProgressTextObserver
import app.core.AppContextHolder
import com.airbnb.lottie.LottieAnimationView
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import prefs.PrefsManager
import tracking.EventTrackerHolder
import wifi.WifiChannelViewModel
import java.util.concurrent.TimeUnit

open class Js1AccelerateActivity : AppCompatActivity() {
    /**
     * Created in onCreate. Its bestChannel is observed only when the screen is not in cooldown.
     */
    lateinit var viewModel: WifiChannelViewModel
    @JvmField
    var resultKey: String? = null
    var source: String? = null
    lateinit var scanAnimation: LottieAnimationView
    lateinit var completeAnimation: LottieAnimationView
    lateinit var statusText: TextView
    lateinit var closeButton: ImageView
    @JvmField
    var exitDialog: AuthorityDialogView? = null
    /**
     * When true, onRestart rechecks the permission as if request 99 had returned. This class never
     * assigns it.
     */
    var needsPermissionRecheck = false
    @JvmField
    var navigated = false
    @JvmField
    var shouldFinish = false
    /**
     * Set once in onCreate from isInCooldown and passed into Js1AccelerateResult.
     */
    var cooldownActive = false

    companion object {
        const val ZERO = 0
        /**
         * 600000 ms.
         */
        val COOLDOWN_MILLIS = TimeUnit.MINUTES.toMillis(10)

        @JvmStatic
        fun isInCooldown(): Boolean {
            val spf = PrefsManager.get(AppContextHolder.context).getEditor("js_1_accelerate")
            val cooldownTime = spf.getLong("js_1_accelerate_cooldown_time", ZERO.toLong())
            if (cooldownTime <= 0L) {
                return false
            }
            val duration = System.currentTimeMillis() - cooldownTime
            return duration < COOLDOWN_MILLIS
        }

        @JvmStatic
        fun launch(context: Context, source: String?) {
            // The source may be null. onCreate reads it back for tracking and for the result.
            val intent = Intent(context, Js1AccelerateActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_js_1_accelerate)
        viewModel = ViewModelProvider(this).get(WifiChannelViewModel::class.java)
        val constraintLayout = findViewById<LinearLayout>(R.id.status_bar_view)
        closeButton = findViewById(R.id.accelerate_back)
        val title = findViewById<TextView>(R.id.title)
        // Both animation views are found before the cooldown branch, so onDestroy can cancel them
        // even when the screen finishes at once.
        scanAnimation = findViewById(R.id.accelerate_scan)
        completeAnimation = findViewById(R.id.accelerate_complete)
        statusText = findViewById(R.id.wifi_info)

        if (AdConfig.isAdEnabled("onekey_boost_finish_standalone")) {
            (ads.core.UniAdsManager.instance.createStandaloneLoader("onekey_boost_finish_standalone") as WaterfallAdsLoader<*>?)?.apply {
                setSize(SystemInfo.getScreenWidth(AppContextHolder.context) - SystemInfo.dpToPx(AppContextHolder.context, 32), -1)
                if (!isApplicationScope()) {
                    setActivity(this@Js1AccelerateActivity)
                }
                load()
            }
        }


        source = intent.getStringExtra("source")
        EventTrackerHolder.get(AppContextHolder.context).track("event_accelerae_page_show", "source", source)

        cooldownActive = isInCooldown()
        // Finishing here also rewrites the timestamp, so repeated opens extend the window. For
        // example, a run finishes at minute 0, the screen is opened at minute 8 and the timestamp
        // moves to 8, so an open at minute 15 is still in cooldown.
        if (cooldownActive) {
            finishWithResult()
        } else {
            // Observe WiFi channel data
            viewModel.bestChannel.observe(this, ProgressTextObserver(this))

            // Close button listener
            closeButton.setOnClickListener(BackPressListener(this))

            // Scan animation listener
            val animationListener = AnimationEndListener(this)
            // The listener is attached before playAnimation, so the end of the scan is not missed.
            scanAnimation.addAnimatorListener(animationListener)

            // Set initial status and start scan
            statusText.text = ""
            scanAnimation.playAnimation()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The exit dialog exists only if Back was pressed at least once.
        exitDialog?.dismiss()
        scanAnimation.cancelAnimation()
        completeAnimation.cancelAnimation()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code except 99 is ignored by handlePermissionResult.
        handlePermissionResult(requestCode)
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode)
    }

    final override fun onRestart() {
        super.onRestart()
        if (needsPermissionRecheck) {
            handlePermissionResult(99)
        }
    }

    final override fun onResume() {
        super.onResume()
        if (shouldFinish) {
            finish()
        }
    }

    final override fun onBackPressed() {
        // The dialog is built lazily once and reused. super.onBackPressed is never called, so Back
        // only shows the dialog and pauses any running animation.
        if (exitDialog == null) {
            exitDialog = AuthorityDialogView(this)
            exitDialog?.setActionListener(BoostConfirmListener(this))
            exitDialog?.setCloseListener(CleanDialogCancelListener(this))
        }
        exitDialog?.show()
        if (scanAnimation.isAnimating) {
            scanAnimation.pauseAnimation()
        }
        if (completeAnimation.isAnimating) {
            completeAnimation.pauseAnimation()
        }
        EventTrackerHolder.get(AppContextHolder.context).track("event_clean_cancel_dialog_show")
    }

    /**
     * The cooldown timestamp is written before the result screen launches. Every exit through here
     * restarts the ten-minute window, including the cooldown path.
     */
    fun finishWithResult() {
        val editor = PrefsManager.get(AppContextHolder.context).getEditor("js_1_accelerate").edit()
        val currentTime = System.currentTimeMillis()
        editor.putLong("js_1_accelerate_cooldown_time", currentTime)
        editor.apply()
        JSSingleResultActivity.launch(
            this,
            Js1AccelerateResult(
                resultKey,
                cooldownActive,
                source
            )
        )
        finish()
    }

    fun checkPermissionAndBoost() {
        val permission = ContextCompat.checkSelfPermission(
            AppContextHolder.context, Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // The fade takes 1000 ms from fully transparent.
            scanAnimation.setVisibility(View.INVISIBLE)
            completeAnimation.setVisibility(View.VISIBLE)
            val alphaAnimation = ObjectAnimator.ofFloat(completeAnimation, "alpha", 0.0f, 1.0f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                start()
            }
            // Each call adds another end listener. Only the navigated flag stops a listener from
            // finishing.
            completeAnimation
                .addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (navigated) {
                            return
                        }
                        finishWithResult()
                    }
                })
            statusText.text = "正在优化中…"
            // The channel load starts alongside the animation, and its updates reach the observer
            // registered in onCreate.
            viewModel.loadBestChannel(this)
            completeAnimation.playAnimation()
        } else {
            val upgradeDialog = UpgradeDialog(this)
            upgradeDialog.setContent(getString(R.string.permission_loc_tip))
            // Permission denied without rationale after it was already requested once
            val context = AppContextHolder.context
            val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // True only when permission is denied, no rationale would be shown and
            // "has_loc_requested" is set. On the first request the flag is false, so the result is
            // false. After a single denial the rationale is true, so the result is false. After a
            // permanent denial both conditions hold, so the result is true.
            val actionText = !hasPermission &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
                    .getBoolean("has_loc_requested", false)
            upgradeDialog.setActionText(actionText)
            upgradeDialog.upTitle.setText(R.string.permission_loc_title)
            // The dialog gets the same flag as its action text, and so does
            // PermissionClickListener.
            upgradeDialog.setActionListener(PermissionClickListener(this, actionText, upgradeDialog))
            upgradeDialog.setCloseListener(CancelAndDismissListener(this, upgradeDialog))
            upgradeDialog.show()
        }
    }

    fun handlePermissionResult(requestCode: Int) {
        // When granted, checkPermissionAndBoost now takes its granted path. When denied, the
        // screen ends through finishWithResult, which also starts the cooldown.
        if (requestCode == 99) {
            if (ContextCompat.checkSelfPermission(AppContextHolder.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                checkPermissionAndBoost()
            } else {
                finishWithResult()
            }
        }
    }
}
