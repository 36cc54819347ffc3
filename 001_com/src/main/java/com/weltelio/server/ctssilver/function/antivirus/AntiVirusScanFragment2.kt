/*
 * Builds the antivirus scan screen, connects it to a view model shared with the hosting activity,
 * and starts a scan through the AntiVirusManager singleton. The fragment observes three view-model
 * streams bound to its view lifecycle. Before any progress is sent, the view model is installed as
 * the manager's scanListener, so the manager reports progress back through the view model. A
 * stored last-check time decides whether isRunning is raised. The scan then runs on GlobalScope
 * over one VirusItemInfo per configured name.
 */
package com.weltelio.server.ctssilver.function.antivirus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.weltelio.server.ctssilver.R
import app.core.AppContextHolder
import app.core.GlobalState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.EventTrackerHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale

open class AntiVirusScanFragment2 : Fragment() {

    companion object {
        /**
         * Serves as the default last-check time when none is stored, which is the epoch. It is
         * also the first progress value reported to the listener.
         */
        const val DEFAULT_STATE = 0
    }

    @JvmField
    var titleText: TextView? = null
    var detailText: TextView? = null
    @JvmField
    var countText: TextView? = null
    var progressBar: ProgressBar? = null
    lateinit var viewModel: AntiVirusViewModel
    lateinit var rootView: View
    var currentItem: VirusItemInfo? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.antivirus_scan, container, false)
        val owner = requireActivity()
        // Scoped to the activity, so any fragment that asks the activity's provider gets this same
        // AntiVirusViewModel.
        viewModel = ViewModelProvider(owner).get(AntiVirusViewModel::class.java)
        val view = rootView
        val scanAnimation = view.findViewById<LottieAnimationView>(R.id.scan_animation)
        titleText = view.findViewById(R.id.scan_title)
        countText = view.findViewById(R.id.scan_count_text)
        progressBar = view.findViewById(R.id.progress_bar)
        detailText = view.findViewById(R.id.scan_detail_text)
        // All three observers use viewLifecycleOwner, so they stop receiving values once this view
        // is destroyed, even if the fragment instance survives.
        viewModel.scanPercent.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        viewModel.scanItemList
            .observe(viewLifecycleOwner, RiskListObserver(this))
        viewModel.getVirusApp()
            .observe(viewLifecycleOwner, SwitchingObserver(this, 0))
        val arguments = arguments
        // The page-show event is sent only when arguments exist. The source key is added only when
        // it is a non-empty string.
        if (arguments != null) {
            val trackParams: MutableMap<String, String> = HashMap()
            val source = arguments.getString("source")
            if (!source.isNullOrEmpty()) {
                trackParams["source"] = source
            }
            EventTrackerHolder.get(GlobalState.app).track(
                "event_antivirus_scan_page_show",
                trackParams
            )
        }
        val model = viewModel
        val manager = AntiVirusManager.getInstance()
        manager.scanListener = model
        val context = AppContextHolder.instance.context
        val sharedPrefs = context.getSharedPreferences("anti_virus", Context.MODE_PRIVATE)
        // With no stored time, the default 0 is the epoch, whose date is earlier than today's. A
        // first visit therefore raises isRunning.
        val lastCheckTime = sharedPrefs.getLong("last_check_time", DEFAULT_STATE.toLong())
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // "yyyyMMdd" parsed as a number: a last check on 20231231 and today 20240101 gives
        // 20240101 > 20231231, so a fresh scan starts.
        val hour = dateFormat.format(Date(lastCheckTime))
        val curHour = dateFormat.format(Date())
        // A new day since the last check starts a fresh scan
        if (Integer.parseInt(curHour) > Integer.parseInt(hour)) {
            manager.isRunning = true
        }
        val scanItems = context.resources.getStringArray(R.array.privacy_names)
        val scannedItems =
            Collections.synchronizedList(ArrayList<VirusItemInfo>(scanItems.size))
        for (s in scanItems) {
            scannedItems.add(VirusItemInfo(s))
        }
        val l = manager.scanListener
        if (l != null) {
            // Progress 0 is sent through the view model before any item is scanned.
            l.reportProgress(DEFAULT_STATE)
        }
        if (manager.isRunning) {
            // Results from an earlier scan are cleared only when a fresh scan was decided above;
            // otherwise they are kept.
            manager.mScanAntiVirusItemList.clear()
        }
        // GlobalScope ties this work to no lifecycle, so the scan keeps running after this
        // fragment's view is gone.
        GlobalScope.launch {
            manager.scanEachItem(scannedItems)
        }
        return rootView
    }
}
