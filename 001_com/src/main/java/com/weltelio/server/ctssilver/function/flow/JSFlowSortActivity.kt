/*
 * Shows a per-app network traffic ranking as tabbed pages, gated on the usage-stats app-op.
 * onCreate stores the application and its NetworkStatsManager in TrafficStats, then either builds
 * the tabs at once or, when the op is not allowed, shows a full-screen AppPromoDialog. onResume
 * re-checks the op only while pendingPermissionCheck is set, closes the dialog and builds the
 * tabs. setupViews binds the pager and the tab strip, and updateTabStyle switches a tab's text
 * between its selected and unselected look.
 */
package com.weltelio.server.ctssilver.function.flow

import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener
import com.weltelio.server.ctssilver.function.dialog.AppPromoDialog
import app.clicks.FinishClickListener
import tracking.EventTrackerHolder

class JSFlowSortActivity : FragmentActivity() {
    lateinit var backButton: ImageView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    var dialog: AppPromoDialog? = null
    /**
     * Read and reset only in onResume: while it is true, the next resume re-checks the op and may
     * build the tabs.
     */
    var pendingPermissionCheck = false
    var dialogDismissed = false

    companion object {
        /** 默认选中的 Tab 索引 */
        const val DEFAULT_TAB_INDEX = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // Lets the content draw under the status bar, which the next line makes transparent.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.js_act_flow_sort)

        // 初始化视图
        backButton = findViewById(R.id.iv_back)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.vp_content)

        // 创建ViewModel并初始化TrafficStats
        ViewModelProvider(this).get(FlowSortViewModel::class.java)
        val tracker = EventTrackerHolder.get(this)
        tracker.track("event_network_monitor_rank_page_show")

        val applicationContext = AppContextHolder.context
        // Both TrafficStats fields must be set before hasUsageStatsPermission runs, because it
        // reads TrafficStats.mApp.
        TrafficStats.networkStatsManager = applicationContext.getSystemService("netstats") as NetworkStatsManager
        TrafficStats.mApp = applicationContext as android.app.Application

        if (!hasUsageStatsPermission()) {
            // 如果权限不足，显示引导弹窗
            if (dialog == null) {
                dialog = AppPromoDialog(this).apply {
                    iconView?.setOnClickListener(DispatchingClickListener(this@JSFlowSortActivity, 5))
                    setCloseListener(ClickDispatcher(this@JSFlowSortActivity, 4))
                    // 弹窗关闭事件
                    dialog!!.setOnDismissListener(FlowSortDismissListener(this@JSFlowSortActivity))
                }
            }
            dialogDismissed = false
            val permissionTracker = EventTrackerHolder.get(this)
            permissionTracker.track("event_network_monitor_open_page_show")
            dialog?.showFullScreen()
        } else {
            setupViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.apply {
            try {
                // Closes the dialog along with the activity so its window is not left attached;
                // any failure is only logged.
                dismissSafely()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 处理权限回调
        if (pendingPermissionCheck && hasUsageStatsPermission()) {
            if (dialog?.isShowing() == true) {
                dialog?.apply {
                    try {
                        dismissSafely()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 权限已授予，设置界面
            setupViews()
        }
        // Cleared on every resume, so the check runs at most once each time the flag is set.
        pendingPermissionCheck = false
    }

    fun setupViews() {
        // 返回按钮点击事件
        backButton.setOnClickListener(FinishClickListener(this, 3))

        // 设置 ViewPager 适配器
        viewPager.setAdapter(FlowPagerAdapter(supportFragmentManager))

        // 关联 ViewPager 和 TabLayout
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(FlowSortTabListener(this))

        // 自定义 Tab 样式
        val tabCount = tabLayout.tabCount
        // tabCount comes from the adapter set above, so pageTitles must hold at least that many
        // titles or the index lookup throws.
        for (i in 0 until tabCount) {
            val tabView1 = LayoutInflater.from(this).inflate(R.layout.js_item_func_inner_tab_h, null, false)
            val tabView = tabView1.findViewById(R.id.tv_tab_name) as TextView
            tabView.setText(FlowPagerAdapter.pageTitles[i])
            tabLayout.getTabAt(i)?.apply {
                setCustomView(tabView1)
            }
            // Only the default tab gets the selected style here; the other tabs keep the look of
            // the inflated layout.
            if (i == DEFAULT_TAB_INDEX) {
                updateTabStyle(tabLayout.getTabAt(DEFAULT_TAB_INDEX), true)
            }
        }
    }

    fun hasUsageStatsPermission(): Boolean {
        val appOps = TrafficStats.mApp.getSystemService("appops") as AppOpsManager
        val uid = android.os.Process.myUid()
        // checkOpNoThrow returns 0 (AppOpsManager.MODE_ALLOWED) only when the op is allowed; the
        // ignored, errored and default modes all count as not granted.
        return appOps.checkOpNoThrow("android:get_usage_stats", uid, TrafficStats.mApp.packageName) == 0
    }

    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab ?: return
        // Needs the custom view that setupViews installs; for a tab without it, the !! and the
        // JSTabTextView cast throw.
        val tabTextView = tab.customView!!.findViewById(R.id.tv_tab_name) as JSTabTextView
        val textPaint = tabTextView.getPaint()
        if (isSelected) {
            // A 1px stroke with FILL_AND_STROKE thickens the glyphs to give a bold look; the
            // unselected branch uses FILL, so its stroke width has no visible effect. Text sizes
            // are in sp.
            textPaint.strokeWidth = 1.0f
            textPaint.style = Paint.Style.FILL_AND_STROKE
            tabTextView.textSize = 20.0f
            tabTextView.setTextColor(tabTextView.resources.getColor(R.color.color_202427, null))
        } else {
            textPaint.strokeWidth = 0.5f
            textPaint.style = Paint.Style.FILL
            tabTextView.textSize = 16.0f
            tabTextView.setTextColor(tabTextView.resources.getColor(R.color.color_8f9daa, null))
        }
    }
}
