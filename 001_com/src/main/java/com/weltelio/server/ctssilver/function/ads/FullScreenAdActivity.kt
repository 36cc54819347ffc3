/*
 * Shows a spinning loading view and, if the intent names a page whose ads are enabled in AdConfig,
 * builds a standalone waterfall loader for that page, gives it a FullScreenAdCallback tied to this
 * activity, and starts loading. A disabled page or a missing loader leads to exitToMain. Back
 * presses are ignored, so the user cannot close the screen.
 */
package com.weltelio.server.ctssilver.function.ads

import ads.callback.AdConfig
import ads.callback.FullScreenAdCallback
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.zenralix.matrix.SystemInfo
import ads.core.UniAdsManager
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.main.JSMainActivity
import app.binding.scan.FullScreenAdBinding

@StabilityInferred(parameters = 0)
class FullScreenAdActivity : AppCompatActivity(){
    lateinit var binding:FullScreenAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_full_screen_ad,
            null,
            false
        )
        setContentView(binding.root)
        val rotate = AnimationUtils.loadAnimation(this,R.anim.animation_loading_feature)
        binding.adView.startAnimation(rotate)
        intent?.let {
            val pageName = it.getStringExtra("extra_ad_page_name")
            if(pageName!=null){
                if(AdConfig.isAdEnabled(pageName)){
                    // A null loader passes the nullable cast and leads to exitToMain.
                    val adLoader = UniAdsManager.instance.createStandaloneLoader(pageName) as WaterfallAdsLoader?
                    if(adLoader != null){
                        adLoader.run {
                            var callback = FullScreenAdCallback(this@FullScreenAdActivity)
                            // The activity is attached only to loaders that are not
                            // application-scoped.
                            if(!isApplicationScope())setActivity(this@FullScreenAdActivity)
                            setCallback(callback)
                            load()
                        }
                    } else exitToMain()
                }else{
                    exitToMain()
                }
            }
        }
    }

    fun exitToMain(){
        // The main screen opens only if the caller set extra_launch_splash and this activity is
        // still alive. finish() runs in every case.
        if (intent.getBooleanExtra("extra_launch_splash",false)) {
            if (SystemInfo.isActivityAlive(this)) {
                JSMainActivity.launch(this)
            }
        }
        finish()
    }

    override fun onBackPressed() {
        //禁止退出全屏广告
    }
}
