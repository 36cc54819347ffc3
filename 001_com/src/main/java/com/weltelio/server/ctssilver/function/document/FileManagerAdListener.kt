/*
 * Reacts to a load callback for the file-manager activity by starting a separate standalone ad
 * load. That load runs only while the activity is alive and its placement is enabled. The created
 * loader is sized to the screen width less 32 dp, with -1 passed as the height, and is bound to
 * the activity unless it is application-scoped.
 */
package com.weltelio.server.ctssilver.function.document

import ads.callback.AdConfig
import ads.AdHolder
import ads.AdLoadCallback
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.zenralix.uniads.AdsHolder
import ads.core.UniAdsManager
import app.core.GlobalState

class FileManagerAdListener(private val activity: JSActivityFileManagement) :
    AdLoadCallback<AdHolder> {
    override fun onLoaded(uniAd: AdsHolder<AdHolder>?) {
        if (!SystemInfo.isActivityAlive(activity)) {
            return
        }
        if (AdConfig.isAdEnabled("file_manager_standalone")) {
            UniAdsManager.instance.createStandaloneLoader("file_manager_standalone")?.let {
                (it as WaterfallAdsLoader).apply {
                    // Screen width in pixels less the pixel value of 16 dp on each side.
                    val adWidth = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 16 * 2)
                    setSize(adWidth, -1)
                    if (!isApplicationScope()) {
                        setActivity(activity)
                    }
                    load()
                }
            }
        }
    }

    fun onLoadFailure() {}

}
