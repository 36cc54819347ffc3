/*
 * Hosts the memory acceleration screen. onCreate builds the view holder, gets
 * MemoryAccelerateViewModel, sets up the icon adapter and click listeners, subscribes three
 * observer classes to the view model's LiveData (app list, process count, clean completion), logs
 * a page-show event and may preload an ad. Each onStart runs checkUsageAccess. With usage access
 * granted it asks the view model to load app info; without it, a full-screen dialog sends the user
 * to the usage-access settings, and returning re-runs the check. Back shows a cancel dialog
 * instead of leaving, and onDestroy cancels speedUpJob and dismisses both dialogs.
 */
package com.weltelio.server.ctssilver.function.memory

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ads.callback.AdConfig
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.dialog.AppPromoDialog
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import app.core.GlobalState
import tracking.EventTrackerHolder
import app.miui.util.MiuiUtils
import app.ui.ActionClickListener2
import java.util.concurrent.TimeUnit

open class JSMemoryOptActivity : AppCompatActivity() {

    companion object {
        /**
         * One hour is 3,600,000 ms.
         */
        @JvmField
        val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)

        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate before any listener or observer that uses it is registered.
     */
    lateinit var binding: MemoryOptViewHolder

    /**
     * Nullable because onDestroy clears it, so later readers must handle null.
     */
    @JvmField
    var adapter: AppIconAdapter? = null

    var permissionDialog: AppPromoDialog? = null

    @JvmField
    var cancelDialog: AuthorityDialogView? = null

    lateinit var viewModel: MemoryAccelerateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a null parent, the root's layout_ attributes from XML are not applied.
        val root = this.layoutInflater.inflate(R.layout.memory_opt_module_activity, null, false)
        binding = MemoryOptViewHolder(root)
        setContentView(root)

        viewModel = ViewModelProvider(this).get(MemoryAccelerateViewModel::class.java)

        MiuiUtils.setTransparentStatusBar(this)
        binding.apply {
            headerContainer.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE

            adapter = AppIconAdapter(layoutInflater)
            // The local copy shadows the property so the list view receives the instance created
            // just above.
            val adapter = this@JSMemoryOptActivity.adapter
            listView.adapter = adapter

            divider.setOnClickListener(StartSpeedUpClickListener(this@JSMemoryOptActivity))
            emptyView.setOnClickListener(ActionClickListener2(this@JSMemoryOptActivity, 6))
        }

        viewModel.apply {
            mMemoryAppInfo.observe(this@JSMemoryOptActivity, AppListObserver(this@JSMemoryOptActivity))
            mMemoryAppCount.observe(this@JSMemoryOptActivity, ProcessCountObserver(this@JSMemoryOptActivity))
            // Inside viewModel.apply, this is the view model, so CleanDoneObserver gets both the
            // activity and the view model.
            mCleanAppCompleteState.observe(this@JSMemoryOptActivity, CleanDoneObserver(this@JSMemoryOptActivity, this))
        }

        val eventParams = mutableMapOf<String, String>()
        // The source extra is copied into the event only when present and non-empty; otherwise the
        // event is tracked with an empty map.
        intent.getStringExtra("source")?.let {
            if (!TextUtils.isEmpty(it)) {
                eventParams["source"] = it
            }
        }
        EventTrackerHolder.get(this).track("event_powerful_acceleration_page_show", eventParams)

        // Width is the screen width minus 32 dp in pixels; for example, 1080 px at density 3 gives
        // 1080 − 96 = 984. The activity is attached only when the loader is not
        // application-scoped.
        if (AdConfig.isAdEnabled("super_boost_finish_standalone")) {
            val adLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("super_boost_finish_standalone")
            adLoader?.let {
                val width = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32)
                val loader = it as WaterfallAdsLoader
                loader.setSize(width, -1)
                if (!loader.isApplicationScope()) {
                    loader.setActivity(this)
                }
                loader.load()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // A null speedUpJob is skipped by the safe call.
        viewModel.speedUpJob?.cancel()
        adapter = null
        cancelDialog?.dismiss()
        permissionDialog?.dismissSafely()
    }

    /**
     * Returns true only when access is granted, after starting the load. Both dialog branches
     * return false.
     */
    fun checkUsageAccess(): Boolean {
        val hasPermission = try {
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Access counts as granted if the app-op is MODE_ALLOWED or the PACKAGE_USAGE_STATS
            // permission is granted. Any exception during the lookup counts as not granted.
            val cheakOp = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
            cheakOp == AppOpsManager.MODE_ALLOWED || checkSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }
        return if (hasPermission) {
            viewModel.loadMemoryAppInfo()
            true
        } else {
            // The dialog is created once and reused. A check that runs while it is already showing
            // neither re-shows it nor logs the show event again.
            var permissionDialog = this.permissionDialog
            if (permissionDialog == null) {
                permissionDialog = AppPromoDialog(this)
                this.permissionDialog = permissionDialog
                permissionDialog.actionView?.setText(R.string.phone_auth_dialog_go_auth)
                permissionDialog.actionView?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            EventTrackerHolder.get(v!!.context).track("event_powerful_acceleration_dialog_click")
                            // The dialog is dismissed after launching settings. If access is still
                            // denied when the user returns, onStart shows it again.
                            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                            startActivity(intent)
                            this@JSMemoryOptActivity.permissionDialog!!.dismissSafely()
                        }
                    })
                }
            }
            if (permissionDialog.isShowing()) {
                false
            } else {
                EventTrackerHolder.get(this).track("event_powerful_acceleration_dialog_show")
                permissionDialog.showFullScreen()
                false
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        checkUsageAccess()
    }

    /**
     * super is not called, so back never finishes the activity directly. Only the dialog's action
     * (leave) does, and the dialog appears only when SystemInfo.艇 returns true.
     */
    final override fun onBackPressed() {
        // idle is set to false whenever back is pressed, whether or not the dialog can be shown.
        viewModel.idle = false
        val activity = this@JSMemoryOptActivity
        // A new dialog is built on each back press and replaces the cancelDialog reference, so
        // onDestroy dismisses only the latest one.
        val cameraPermissionDialog = AuthorityDialogView(activity).apply {
            setActionListener(ConfirmDialogClickListener(activity))
            setCloseListener(CancelDialogClickListener(activity))
        }
        cancelDialog = cameraPermissionDialog
        // If SystemInfo.isActivityAlive reports false, the dialog is built but neither shown nor
        // tracked.
        if (SystemInfo.isActivityAlive(activity)) {
            cameraPermissionDialog.show()
            EventTrackerHolder.get(activity).track("event_clean_cancel_dialog_show")
        }
    }
}
