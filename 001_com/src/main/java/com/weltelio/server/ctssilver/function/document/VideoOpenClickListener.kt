package com.weltelio.server.ctssilver.function.document

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import ads.callback.RewardAdCallback as AdCallback
import ads.callback.AdConfig
import tracking.EventTrackerHolder
import app.core.GlobalState
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import ads.core.UniAdsManager
import com.weltelio.server.ctssilver.function.antivirus.FinishActivityRunnable
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity
import filemodels.DuplicateFileItem as FileItem
import java.io.File

class VideoOpenClickListener(
    val target: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = target as FileItem
                val ctx = payload as Context
                val intent = Intent("android.intent.action.VIEW")
                val file = File(item.medium.path)
                // The file is shared as a content URI from the FileProvider whose authority is the
                // package name plus ".file.provider". getUriForFile throws
                // IllegalArgumentException if the path lies outside that provider's configured
                // roots.
                val uri = FileProvider.getUriForFile(ctx, GlobalState.packageName + ".file.provider", file)
                intent.flags = 3
                intent.setDataAndType(uri, "video/*")
                ctx.startActivity(intent)
            }
            else -> {
                val activity = target as JSMobileCheckActivity
                val dialogView = payload as AuthorityDialogView
                EventTrackerHolder.get(view.context)
                    .track("event_clean_cancel_dialog_confirm_click")
                dialogView.dismiss()
                // isNeedAnim is set before the liveness check, so it changes even when the
                // activity is no longer alive and nothing else happens.
                activity.isNeedAnim = true
                if (SystemInfo.isActivityAlive(activity)) {
                    val finisher = FinishActivityRunnable(activity, 1)
                    // Show the standalone ad first when enabled, then run the finisher
                    if (AdConfig.isAdEnabled("phone_detection_finish_standalone")) {
                        val adsLoader = UniAdsManager.instance.createStandaloneLoader("phone_detection_finish_standalone")
                        if (adsLoader != null) {
                            val loader = adsLoader as WaterfallAdsLoader
                            if (!loader.isApplicationScope()) {
                                loader.setActivity(activity)
                            }
                            loader.setCallback(AdCallback(finisher, activity))
                            loader.startLoad(0L)
                        } else {
                            finisher.run()
                        }
                    } else {
                        finisher.run()
                    }
                }
            }
        }
    }
}
