/*
 * Handles clicks for several screens, picking the behaviour from clickType and casting target and
 * extra to whatever that branch expects. The scan branch first checks the fragment's selected
 * size. It then hides the icon and empty view, loops a loading animation, and slides the scan
 * layout down while fading it. Finally it launches cleanAllSelectedTask on the pool dispatcher,
 * with progress and result callbacks bound to the fragment's view model and the activity. The
 * confirm branch forwards the click and closes the dialog, the JS branch only tracks an event, and
 * any other type reports a long click on a duplicate file group.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import tracking.EventTrackerHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity
import app.core.GlobalState
import app.core.ThreadPoolHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import filemodels.DuplicateFileGroup
import app.filescan.adapter.DuplicateFileAdapter

class WxCleanClickListener(
    private val target: Any?,
    private val extra: Any?,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            TYPE_WC_RUBBISH_SCAN -> {
                val wcClean = (target as WeChatCleanFragment)
                val activity = extra as Activity
                EventTrackerHolder.get(GlobalState.app).track("event_wechat_clean_scan_click")
                val selectedSize = wcClean.viewModel.selectedSize.value
                // 列表中没有选中项目的时候不进行执行操作
                if (selectedSize == null || selectedSize == 0L) {
                    wcClean.context?.run {
                        Toast.makeText(this, "尚未选中垃圾", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                val context = wcClean.context
                wcClean.iconImage.alpha = 0f
                wcClean.emptyView.visibility = View.GONE
                wcClean.loadingAnimation.run {
                    visibility = View.VISIBLE
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                }
                // With no attached context the layout is animated with zero translation, so it
                // only fades out.
                val translationY = if (context != null) SystemInfo.dpToPx(wcClean.requireContext(), 300) else 0
                wcClean.scanLayout.animate()
                    .translationY(translationY.toFloat())
                    .alpha(0f)
                    .setDuration(1000)
                    .start()
                // The dispatcher is force-unwrapped, so ThreadPoolHolder.dispatcher must be set
                // before this branch runs.
                GlobalScope.launch(ThreadPoolHolder.dispatcher!!) { cleanAllSelectedTask(CleanItemCache.instance,
                    WechatProgressBridge(wcClean.viewModel),
                    CleanResultObserver(wcClean, activity)
                ) }
            }
            TYPE_COMMON_DIALOG_CONFIRM -> {
                val listener = target as View.OnClickListener?
                val dialog = extra as AlertDialog
                // A null listener skips the forwarded click but still dismisses the dialog.
                listener?.onClick(v)
                dialog.dismiss()
            }
            TYPE_JS_CONTENT -> {
                val jsRepeatDocActivity = target as JSRepeatDocActivity
                EventTrackerHolder.get(jsRepeatDocActivity).track("event_file_delete_dialog_cancel", extra as HashMap<String, *>)
            }
            else -> {
                val adapter = target as DuplicateFileAdapter
                val item = extra as DuplicateFileGroup
                adapter.listener?.onItemLongClick(item)
            }
        }
    }

    companion object {
        const val TYPE_WC_RUBBISH_SCAN = 0
        const val TYPE_COMMON_DIALOG_CONFIRM = 1
        const val TYPE_JS_CONTENT = 2
    }
}
