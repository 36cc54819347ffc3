/*
 * Drives the home tab of the cleaning screen: it inflates the layout into a MainCleanTab holder,
 * wires click handlers to its items, and fills in device details and status text. onCreateView
 * must run before the other callbacks, since viewHolder is lateinit and each later method reads
 * it. Tools open through openFeature, which shows a permission dialog when storage access is
 * missing. They also open through launchFeature, which acts only when access is already granted,
 * and onRequestPermissionsResult calls it after a system prompt. Each onResume recomputes the
 * status score, its label and color, and the safety text.
 */
package app.clean.fragment

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tracking.EventTrackerHolder
import app.clicks.ActionClickListener
import app.clicks.DialogClickListener
import app.clicks.FinishClickListener
import app.clicks.ResultClickListener
import app.clicks.ShortcutClickListener
import com.zenralix.matrix.SystemInfo
import com.jalritec.module_base.BaseApp
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import app.core.GlobalState
import app.oneopt.OneOptViewModel
import prefs.PrefsManager
import app.function.tools.DialogClickListener as CloseClickListener
import app.function.tools.PermissionClickListener
import app.ui.ActionClickListener2
import java.text.DecimalFormat

class CleanHomeFragment : Fragment() {

    lateinit var viewHolder: MainCleanTab

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, since the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.js_main_clean_tab, container, false)
        viewHolder = MainCleanTab(view)
        SystemInfo.setStatusBarPadding(viewHolder.titleBar)
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 1, 2 and 3 reopen the matching tool. launchFeature opens it only if storage access
        // was granted, so a denial leaves the screen as it is. Other codes fall through to the
        // storage check below.
        when (requestCode) {
            1 -> launchFeature("wx_clean")
            2 -> launchFeature("virus")
            3 -> launchFeature("flow")
        }
        val hasFileManagerPermission = ContextCompat.checkSelfPermission(
            GlobalState.app,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // This runs for every request code, so any permission result with storage granted
        // refreshes the media state.
        if (hasFileManagerPermission == PackageManager.PERMISSION_GRANTED) {
            FileDataProvider.instance.checkLastMediaChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stops when the fragment is detached, before touching prefs or views.
        if (context == null) return

        var toolState = viewHolder.toolState
        // State objects are created once and kept on the holder, so later resumes overwrite the
        // same instance.
        if (toolState == null) {
            toolState = MainCleanTab.ToolState()
            viewHolder.toolState = toolState
        }
        // While in cooldown, the score comes from the last optimization grade in the key1opt_page
        // prefs. Otherwise it comes from the stored speed grade. Either way, 0 is shown if the key
        // holds no value.
        toolState.enabled = OneOptViewModel.isInCooldown()
        if (toolState.enabled) {
            val prefs = PrefsManager.get(GlobalState.app).getEditor("key1opt_page") as SharedPreferences
            toolState.count = prefs.getInt("oneopt_last_opt_grade", DEFAULT_VALUE)
            toolState.label = "手机状态还不错哦~"
        } else {
            val prefs = BaseApp.appHost.getSharedPreferences("js_main_clean_tab", Context.MODE_PRIVATE)
            val value = if (prefs.contains("key_one_speed_grade")) {
                prefs.getInt("key_one_speed_grade", DEFAULT_VALUE)
            } else {
                // No grade stored yet: let the view holder generate one first
                MainCleanTab.randomizeSpeedGrade()
                prefs.getInt("key_one_speed_grade", DEFAULT_VALUE)
            }
            toolState.count = value
            toolState.label = "手机状态很不好 立即去优化"
        }

        viewHolder.primaryText.text = toolState.count.toString()
        viewHolder.secondaryText.text = toolState.label
        // The score color follows the same cooldown test as the score and label above, so all
        // three always switch together.
        if (toolState.enabled) {
            viewHolder.primaryText.setTextColor(Color.parseColor("#FF00B556"))
        } else {
            viewHolder.primaryText.setTextColor(Color.parseColor("#FFFD1D1D"))
        }

        var safetyState = viewHolder.toolInfo
        if (safetyState == null) {
            safetyState = MainCleanTab.ToolInfo()
            viewHolder.toolInfo = safetyState
        }
        // The text depends only on whether the last antivirus scan has expired, not on any scan
        // finding.
        safetyState.toolName = if (!JSAntiVirusActivity.isScanExpired()) {
            "当前手机状况较为安全"
        } else {
            "当前手机存在2项高危风险"
        }
        viewHolder.secondOptItem.setDes(safetyState.toolName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.run {
            firstOptItem.setOnClickListener(DialogClickListener(this@CleanHomeFragment, 3))
            secondOptItem.setOnClickListener(FinishClickListener(this@CleanHomeFragment, 4))
            thirdOptItem.setOnClickListener(ResultClickListener(this@CleanHomeFragment, 2))
            fourthOptItem.setOnClickListener(ActionClickListener(this@CleanHomeFragment, 3))
            summaryText.setOnClickListener(ShortcutClickListener(this@CleanHomeFragment, 4))
            footerView.setOnClickListener(ActionClickListener2(this@CleanHomeFragment, 5))
        }
        // Device details are computed once and kept in AppInfoHolder.instance, so later views of
        // this fragment reuse them without querying the system again.
        var androidInfo = AppInfoHolder.instance
        if (androidInfo == null) {
            androidInfo = AppInfoHolder().apply {
                val context = BaseApp.getAppContext()
                val deviceName = Build.MODEL
                val androidVersion = Build.VERSION.RELEASE
                val instructionSet = Build.CPU_ABI
                val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val out = ActivityManager.MemoryInfo()
                am.getMemoryInfo(out)
                val totalRAM = out.totalMem
                val decimal = DecimalFormat("0.0")
                // Formatted total memory: [0] is the number, [1] the unit
                val array = arrayOfNulls<String>(2)
                // Memory is scaled in decimal steps of 1000, not 1024. For example, 3,800,000,000
                // bytes passes no earlier test, reaches the last branch, and is shown as "3.8GB".
                // 512,000,000 bytes gives "512.0MB".
                when {
                    totalRAM <= 0 -> {
                        array[0] = "0"
                        array[1] = "B"
                    }
                    totalRAM < 1000 -> {
                        array[0] = decimal.format(totalRAM)
                        array[1] = "B"
                    }
                    totalRAM < 1000000 -> {
                        array[0] = decimal.format(totalRAM.toFloat() / (1000.0F))
                        array[1] = "KB"
                    }
                    totalRAM < 1000000000 -> {
                        array[0] = decimal.format(totalRAM.toFloat() * 1.0F / (1000.0F * 1000.0F))
                        array[1] = "MB"
                    }
                    else -> {
                        val formatter2 = DecimalFormat("0.0")
                        formatter2.isGroupingUsed = false
                        array[0] = formatter2.format(totalRAM.toFloat() * 1.0F / (1000.0F * 1000.0F * 1000.0F))
                        array[1] = "GB"
                    }
                }
                // packageName receives the CPU ABI and channel the formatted memory text; these
                // fill the first and second labels below.
                this.name = deviceName
                this.version = "Android $androidVersion"
                this.packageName = instructionSet
                val sb = StringBuilder()
                sb.append(array[0])
                sb.append(array[1])
                channel = sb.toString()
                AppInfoHolder.instance = this
            }
        }
        viewHolder.run {
            thirdLabelText.text = androidInfo.name
            fourthLabelText.text = androidInfo.version
            firstLabelText.text = androidInfo.packageName
            secondLabelText.text = androidInfo.channel
        }
    }

    fun openFeature(which: String, targetPage: Int) {
        // Tools listed in tabTypes need storage permission before they can be opened
        var hasPermission = !MainCleanTab.TOOL_KEYS.contains(which)
        if (!hasPermission) {
            hasPermission = ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (!hasPermission) {
            var eventParam = ""
            // Only these three keys send a tracking event; any other key leaves eventParam empty
            // and nothing is tracked.
            when (which) {
                "flow" -> eventParam = "event_network_monitor_click"
                "virus" -> eventParam = "event_antivirus_click"
                "wx_clean" -> eventParam = "event_phone_butler_click"
            }
            if (!TextUtils.isEmpty(eventParam)) {
                EventTrackerHolder.get(context).track(eventParam, "location", "home")
            }

            // The dialog needs a host activity, so nothing is shown when the fragment has none or
            // SystemInfo reports it not alive.
            val activity: FragmentActivity = this.activity ?: return
            if (!SystemInfo.isActivityAlive(activity)) return

            UpgradeDialog(activity).apply {
                setContent(getString(R.string.jds_dialog_title6))
                val permissionDenied = ContextCompat.checkSelfPermission(
                    GlobalState.app,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                // Permission was asked before and permanently denied: the user must go to settings
                val shouldEnable = if (permissionDenied && !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // shouldShowRequestPermissionRationale is also false before the very first
                    // request, so the saved has_sd_requested flag tells that case apart.
                    // shouldEnable is true only when storage was asked for before and is now
                    // denied with no rationale to show.
                    GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
                        .getBoolean("has_sd_requested", false)
                } else {
                    false
                }
                setActionText(shouldEnable)
                setCloseListener(CloseClickListener(this, 1))
                // The same shouldEnable value drives both the action text and this listener, so
                // the two stay in step.
                setActionListener(PermissionClickListener(this@CleanHomeFragment, shouldEnable, activity, targetPage, this, 1))
            }.show()
        } else {
            // With permission in hand, the tool opens with "home" as its source, unlike
            // launchFeature, which passes null.
            viewHolder.openToolPage(which, "home", context)
        }
    }

    fun launchFeature(which: String) {
        val hasPermission = ContextCompat.checkSelfPermission(GlobalState.app,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // Without storage access nothing happens and no dialog is shown; openFeature is the path
        // that asks the user.
        if (hasPermission) {
            viewHolder.openToolPage(which, null, context)
        }
    }
}
