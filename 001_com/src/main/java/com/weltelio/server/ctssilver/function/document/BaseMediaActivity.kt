/*
 * Base for media list screens that turns load requests into FileDataProvider calls on the main
 * thread. onCreate sets up the window, inflates getLayoutId() and calls initViews before it
 * creates the handler and picks up the shared provider, so only loadData and bindListeners may
 * call requestLoad or dataProvider. requestLoad queues a message whose obj is a media type string,
 * and handleMessage maps that string to one provider load method. One FullScreenDialog is created
 * lazily and shown or dismissed as a loading indicator.
 */
package com.weltelio.server.ctssilver.function.document

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider

abstract class BaseMediaActivity : AppCompatActivity(), Handler.Callback {
    var loadingDialog: FullScreenDialog? = null
    lateinit var handler: Handler
    lateinit var fileDataProvider: FileDataProvider

    /**
     * Only messages with what 1 are acted on. Their obj must be a String or the cast throws, and a
     * type string that matches none of the six branches loads nothing.
     */
    final override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            val type = msg.obj as String
            if ("media_type_doc" == type) {
                fileDataProvider.loadDocumentFile()
            } else if ("media_type_audio" == type) {
                fileDataProvider.loadAudioFile()
            } else if ("media_type_bigfile" == type) {
                fileDataProvider.loadBigDataFile()
            } else if ("media_type_image" == type) {
                fileDataProvider.loadPhotoFile()
            } else if ("media_type_video" == type) {
                fileDataProvider.loadVideoFile()
            } else if ("media_type_duplicate_file" == type) {
                fileDataProvider.loadDuplicateMd5Medias()
            }
            return false
        }
        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (window != null) {
            window.decorView.systemUiVisibility = 1024
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(getLayoutId())
        initViews()
        handler = Handler(Looper.getMainLooper(), this)
        fileDataProvider = FileDataProvider.instance
        loadData()
        bindListeners()
    }

    /** fileDataProvider under the name the media screens use. */
    val dataProvider: FileDataProvider
        get() = fileDataProvider

    /** requestLoad under the name the media screens use. */
    fun postMediaType(type: String) = requestLoad(type)

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun loadData()
    abstract fun bindListeners()

    // Replaces any pending load request with one for the given media type
    fun requestLoad(type: String) {
        // For example, calls with "media_type_doc" and then "media_type_image" before the main
        // looper runs leave only the image load.
        handler.removeMessages(1)
        val message = handler.obtainMessage(1)
        message.obj = type
        handler.sendMessage(message)
    }

    fun showLoadingDialog() {
        if (!SystemInfo.isActivityAlive(this)) return
        // The dialog is made once and reused by later calls. It is not shown again while it is
        // already showing, and setCancelable(false) keeps the user from dismissing it.
        if (loadingDialog == null) {
            loadingDialog = FullScreenDialog(this)
        }
        val dialog = loadingDialog
        if (dialog == null) return
        try {
            val alertDialog = dialog.dialog
            if (alertDialog != null && !alertDialog.isShowing) {
                alertDialog.setCancelable(false)
                alertDialog.show()
                dialog.setFullScreen()
            }
        } catch (e: Exception) {
        }
    }

    fun dismissLoadingDialog() {
        val dialog = loadingDialog ?: return
        // Nothing is dismissed when the dialog's activityRef yields null or when its activity is
        // finishing or destroyed.
        val activity = dialog.activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val alertDialog = dialog.dialog
        if (alertDialog != null && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }
}
