/*
 * Runs the cleanup screen: it binds the views, seeds the view model with four category rows, then
 * either replays a recent cached scan or starts a background scan. The view model owns the row
 * list, the selected size and the total size. Observers registered on the view's lifecycle push
 * those values into the views, so the screen follows LiveData and the scan code never touches the
 * views directly. CleanItemsObserver receives the final success or failure, and
 * WechatProgressRelay feeds scan progress into the same view model. Tracking events mark the scan
 * start and the page display, and the page-display event carries the caller's source.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.GlobalState
import app.core.ThreadPoolHolder
import clean.CleanItem
import com.airbnb.lottie.LottieAnimationView
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener
import com.weltelio.server.ctssilver.function.antivirus.DispatchingObserver
import com.weltelio.server.ctssilver.function.antivirus.LiveDataObserver
import com.weltelio.server.ctssilver.function.antivirus.ProgressObserver
import com.weltelio.server.ctssilver.function.util.SpacingItemDecoration
import com.weltelio.server.ctssilver.function.util.Tag
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.EventTrackerHolder

open class WeChatCleanFragment : Fragment(), Tag<CleanItem> {

    @JvmField
    var source: String = "feature"
    lateinit var viewModel: WechatCleanViewModel

    /**
     * Every view below is assigned in onViewCreated; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyView: View
    lateinit var rootView: View
    lateinit var scanLayout: LinearLayout
    lateinit var adapter: MultiTypeAdapter
    lateinit var cleanButton: TextView
    lateinit var iconImage: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var summaryText: TextView
    lateinit var sizeText: TextView
    lateinit var titleText: TextView
    lateinit var backButton: ImageView
    lateinit var loadingAnimation: LottieAnimationView

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.activity_jswx_clean, container, false)
        return rootView
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Stops the Lottie animation started in onViewCreated, so loadingAnimation must already be
        // bound when the fragment is destroyed.
        loadingAnimation.cancelAnimation()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.jswx_clean_root)
        backButton = view.findViewById(R.id.jswx_clean_close_iv)
        titleText = view.findViewById(R.id.jswx_clean_title)
        loadingAnimation = view.findViewById(R.id.jswx_clean_scan_lav)
        emptyView = view.findViewById(R.id.jswx_clean_content_empty_vv)
        iconImage = view.findViewById(R.id.jswx_clean_icon_tp_iv)
        summaryText = view.findViewById(R.id.jswx_clean_name)
        sizeText = view.findViewById(R.id.jswx_clean_total_size)
        scanLayout = view.findViewById(R.id.jswx_clean_scan_ll)
        recyclerView = view.findViewById(R.id.jswx_clean_content_rl)
        cleanButton = view.findViewById(R.id.jswx_clean_btn)

        // The model is scoped to this fragment, so it and its items outlive a view recreation and
        // the seeding below runs only once per model.
        viewModel = ViewModelProvider(this).get(WechatCleanViewModel::class.java)
        
        arguments?.let {
            source = it.getString("source", "feature")
        }

        val activity = requireActivity()

        backButton.setOnClickListener(
            DispatchingClickListener(
                activity,
                3
            )
        )

        adapter = MultiTypeAdapter()
        adapter.register(CleanItem::class.java, WechatItemAdapter(requireContext(), this))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SpacingItemDecoration(SystemInfo.dpToPx(requireContext(), 8), ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
        recyclerView.adapter = adapter

        titleText.text = getString(R.string.feature_title_wechat)
        cleanButton.setOnClickListener(
            WxCleanClickListener(
                this,
                activity,
                0
            )
        )

        scanLayout.visibility = View.GONE
        emptyView.visibility = View.GONE
        loadingAnimation.playAnimation()

        // Rows are seeded only when no list exists yet. Codes 257, 259 and 258 match labelled
        // groups in the scanner's path table, and 263 is the code the scanner gives to
        // reclassified 262 files.
        if (viewModel.items.value == null) {
            val list = ArrayList<CleanItem>()
            list.add(CleanItem(257, "垃圾文件"))
            list.add(CleanItem(263, "表情图片缓存"))
            list.add(CleanItem(259, "朋友圈缓存"))
            list.add(CleanItem(258, "小程序缓存"))
            viewModel.items.value = list
        }

        // Observers attach to viewLifecycleOwner so they detach when the view is destroyed. The
        // trailing numbers are type codes handed to the shared observer classes.
        viewModel.items.observe(viewLifecycleOwner, ProgressObserver(this, 1))
        viewModel.selectedSize.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
        viewModel.totalSize.observe(viewLifecycleOwner, LiveDataObserver(this, 1))

        EventTrackerHolder.get(GlobalState.app).track("event_wechat_clean_scan")

        // Reuse the previous scan result if it is less than three minutes old, otherwise scan again
        val cacheInstance = CleanItemCache.instance
        val finishObserver = CleanItemsObserver(viewModel)
        val relay = WechatProgressRelay(viewModel)

        try {
            // Example: a scan that finished 100 s ago gives 100000 < 180000. If the cache also
            // holds entries, every cached type is reselected and success is reported at once
            // without rescanning.
            if (System.currentTimeMillis() - cacheInstance.lastScanTime < TimeUnit.MINUTES.toMillis(3L) && !cacheInstance.itemsByType.isEmpty()) {
                val keys = cacheInstance.itemsByType.keys()
                while (keys.hasMoreElements()) {
                    cacheInstance.setSelectedForType(keys.nextElement(), true)
                }
                finishObserver.onResult(true)
            } else {
                // ThreadPoolHolder.dispatcher!! is evaluated before launch, so a null dispatcher
                // throws here and the catch reports failure. Exceptions raised later inside the
                // coroutine are outside this try.
                GlobalScope.launch(ThreadPoolHolder.dispatcher!!) {
                    scanAllWxFilesTask(cacheInstance, relay, finishObserver)
                }
            }
        } catch (e: Exception) {
            finishObserver.onResult(false)
        }

        EventTrackerHolder.get(GlobalState.app).track("event_wechat_clean_page_show", "source", source)
    }

    companion object {
        /** The type code the shared observers are given with this fragment. */
        const val DEFAULT_TYPE = 0
    }
}
