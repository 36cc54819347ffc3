/*
 * Loads a rewarded video ad for the page named in the page_name extra and reports the outcome to
 * the caller through setResult. onCreate starts a spinner, checks AdConfig, builds a standalone
 * waterfall loader and hands it an AwardVideoAdCallback. A blank name, a disabled page or a
 * missing loader ends the activity at once with a failure result. The main-looper handler drives
 * the ending: MSG_LOAD_SUCCESS and MSG_TIMEOUT both finish with whatever successLoad holds at that
 * moment. Message 1 repeats a failure toast. An ActivityStateObserver is registered on
 * ProcessObservable and removed in onDestroy, together with queued messages, the toast and the ad
 * holder.
 */
package com.weltelio.server.ctssilver.function.ads

import ads.callback.ActivityStateObserver
import ads.callback.AdConfig
import ads.callback.AwardVideoAdCallback
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import ads.core.UniAdsManager
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.ProcessObservable
import java.util.concurrent.atomic.AtomicBoolean

@StabilityInferred(parameters = 0)
class JSAwardVideoActivity : AppCompatActivity() {
    lateinit var ivImg: ImageView
    var observer: ActivityStateObserver? = null
    var toast: Toast? = null
    /**
     * onResume arms the timeout only while resumed is true and isStopped is false.
     */
    var resumed = false
    /**
     * Recycled in onDestroy if present.
     */
    var ads: ads.AdHolder? = null
    /**
     * 0x03E9 is 1001, so MSG_TIMEOUT is 1002, and neither collides with message 1 used for the
     * toast.
     */
    val MSG_LOAD_SUCCESS = 0x03E9
    val MSG_TIMEOUT = MSG_LOAD_SUCCESS + 1
    val TAG = "AwardVideoActivity"
    var pageName: String? = ""
    /**
     * Read only when finishing, so its value at that moment decides whether result_status is 1 or
     * 2.
     */
    var successLoad = AtomicBoolean(false)//广告是否正确渲染的标志
    var isStopped = false
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages delivered after the activity is finishing or destroyed are dropped.
            if (!SystemInfo.isActivityAlive(this@JSAwardVideoActivity)) {
                return
            }
            when (msg.what) {
                1 -> {
                    // Clearing pending copies first keeps a single cycle queued. With the 3000 ms
                    // resend below, the toast repeats every 3 seconds until the messages are
                    // removed.
                    removeMessages(1)
                    val ctx = this@JSAwardVideoActivity
                    val message = ctx.getString(R.string.locked_antivirus_get_coins_failed)
                    toast = Toast(ctx).apply {
                        setGravity(
                            Gravity.TOP,
                            0,
                            SystemInfo.dpToPx(ctx, 90)
                        )
                        view = LayoutInflater.from(ctx)
                            .inflate(R.layout.award_layout_totast, null)
                            .apply {
                                findViewById<TextView>(R.id.tipsText).text = message
                            }
                        setDuration(Toast.LENGTH_SHORT)
                        show()
                    }
                    sendEmptyMessageDelayed(1, 3000)
                }
                MSG_LOAD_SUCCESS -> {
                    finishWithResult(successLoad.get())
                }
                MSG_TIMEOUT -> {
                    finishWithResult(successLoad.get())
                }
                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_award_video_ad)
        ivImg = findViewById(R.id.iv_img)
        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
        val tvData = findViewById<TextView>(R.id.tv_data)
        val rotate = AnimationUtils.loadAnimation(this, R.anim.animation_loading_feature)
        ivImg.startAnimation(rotate)
        pageName = intent.getStringExtra("page_name")
        if (!TextUtils.isEmpty(pageName)) {
            if(AdConfig.isAdEnabled(pageName)){
                val adLoader = UniAdsManager.instance.createStandaloneLoader(pageName) as WaterfallAdsLoader?
                if(adLoader != null){
                    adLoader.run {
                        val callBack = AwardVideoAdCallback(this@JSAwardVideoActivity)
                        if (!isApplicationScope()) {
                            setActivity(this@JSAwardVideoActivity)
                        }
                        // The width is the screen width minus 32dp converted to pixels, and the
                        // height is passed as -1.
                        setSize(SystemInfo.getScreenWidth(this@JSAwardVideoActivity) - SystemInfo.dpToPx(this@JSAwardVideoActivity, 32), -1)
                        setCallback(callBack)
                        load()
                    }
                }else{
                    // When no loader exists for the page, the caller gets result_status 2 right
                    // away.
                    finishWithResult(false)
                }
            }else{
                finishWithResult(false)
            }
        } else {
            finishWithResult(false)
        }
        // observeForever is not bound to a lifecycle, so onDestroy must remove this observer
        // explicitly.
        observer = ActivityStateObserver(this, 0)
        ProcessObservable.getInstance().stateLiveData.observeForever(observer!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        toast?.cancel()
        // Passing null removes every queued message, including the repeating toast and any pending
        // timeout, so the handler cannot act after destroy.
        handler.removeCallbacksAndMessages(null)
        if (observer != null) {
            ProcessObservable.getInstance().stateLiveData.removeObserver(observer!!)
        }
        ads?.recycle()
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause()")
        // A pause cancels a pending timeout, and a qualifying onResume arms a new one.
        handler.removeMessages(MSG_TIMEOUT)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume()")
        if (resumed && !isStopped) {
            handler.removeMessages(MSG_TIMEOUT)
            // Each qualifying resume restarts a 10 000 ms timer. When it fires, the activity
            // finishes with the current successLoad value.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT), 10 * 1000)
        }
    }

    /**
     * Back presses are swallowed, so the activity leaves only through finishWithResult.
     */
    override fun onBackPressed() {}

    fun finishWithResult(isLoadSuccess: Boolean) {
        val intent = Intent()
        // The result code is always RESULT_OK, and the outcome is in result_status (1 for loaded,
        // 2 otherwise). page_name falls back to an empty string when null.
        intent.putExtra("result_status", if (isLoadSuccess) 1 else 2)
        if (pageName != null) {
            intent.putExtra("page_name", pageName)
        } else {
            intent.putExtra("page_name", "")
        }
        setResult(RESULT_OK, intent)
        finish()
    }

}
