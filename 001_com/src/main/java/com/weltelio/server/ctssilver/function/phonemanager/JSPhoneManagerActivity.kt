/*
 * Shows a phone-manager screen with a list of categories, a score, and an optimize action that
 * animates through every item. onCreate binds the views, reads the optional "source" extra for
 * tracking, wires click listeners and LiveData observers on PhoneManagerViewModel, seeds four
 * categories of random size, and may start a standalone ad load. startOptimization marks every
 * category, picks a target score and runs a ValueAnimator whose update and end listeners hand
 * progress to the view model. onDestroy releases the pending runnable and the Lottie animation.
 * The companion start opens this screen only when an optimization is due and otherwise goes
 * straight to a result screen.
 */
package com.weltelio.server.ctssilver.function.phonemanager

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.SystemInfo
import ads.core.UniAdsManager
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.dialog.BaseDialog
import com.weltelio.server.ctssilver.function.document.DeleteDialogClickListener
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import ads.callback.ActivityStateObserver
import ads.callback.AdConfig
import app.anim.AnimEndListener
import app.anim.CategoryViewBinder
import app.anim.CountAnimatorListener
import app.clean.ClickDispatcher as ExitDialogActionListener
import app.clicks.FinishActivityTask as DelayedTask
import app.clicks.DialogClickListener
import app.core.GlobalState
import app.phone.bean.PhoneManagerBean
import app.ui.UiUpdateObserver
import privacy.CommonPrefs
import tracking.EventTrackerHolder
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.random.Random

open class JSPhoneManagerActivity : FragmentActivity() {
    lateinit var actionView: View
    lateinit var backButton: ImageView
    lateinit var headerText: TextView
    lateinit var animationView: LottieAnimationView
    lateinit var summaryView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var viewModel: PhoneManagerViewModel
    lateinit var multiTypeAdapter: MultiTypeAdapter
    /**
     * Set by startOptimization and not reset in this class, so the optimize run starts at most
     * once per activity instance.
     */
    var optimizing = false
    /**
     * Main-looper handler; onDestroy removes pendingRunnable from it so the delayed task cannot
     * run after the activity is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    val pendingRunnable = DelayedTask(this, 1)
    lateinit var optimizeContainer: FrameLayout

    /**
     * Defaults to "home" and is replaced by the intent's "source" extra when that key exists, even
     * if its string value is null.
     */
    @JvmField
    var source: String? = "home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out under the status bar and makes the bar transparent before the
        // layout is inflated.
        if (window != null) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.jsphone_manager_activity)
        val rootLayout: LinearLayout = findViewById(R.id.baseDialogFinishOptimizeLayoutStatusBarView)
        backButton = findViewById(R.id.mBackButton)
        headerText = findViewById(R.id.mTitleStatusBarView)
        actionView = findViewById(R.id.optimizeButtonIv)
        summaryView = findViewById(R.id.optimizeDescriptionTv)
        recyclerView = findViewById(R.id.rvContainer)
        optimizeContainer = findViewById(R.id.mOptimizeContainer)
        animationView = findViewById(R.id.splashAiSkinLottieView)
        // ViewModelProvider scopes the view model to this activity, and everything below reads
        // from or writes to this one instance.
        viewModel = ViewModelProvider(this)[PhoneManagerViewModel::class.java]

        intent?.let {
            if (it.hasExtra("source")) {
                source = it.getStringExtra("source")
            }
        }

        // The page-view event uses the resolved source, so the extra has to be read before this
        // call.
        EventTrackerHolder.get(this@JSPhoneManagerActivity).track(
            "event_phone_butler_page_show",
            "source",
            source
        )

        backButton.setOnClickListener(
            DispatchingClickListener(
                this,
                8
            )
        )
        optimizeContainer.setOnClickListener(
            ClickDispatcher(
                this,
                8
            )
        )
        actionView.setOnClickListener(
            DialogClickListener(
                this,
                5
            )
        )

        // The observers are attached before items and scoreData change, so the seeded list set
        // below reaches ActivityStateObserver once the activity is started.
        viewModel.items.observe(
            this,
            ActivityStateObserver(this, 1)
        )

        viewModel.scoreData
            .observe(this, UiUpdateObserver(this, 1))
        headerText.text = PhoneManagerViewModel.helper.getManagerName()
        multiTypeAdapter = MultiTypeAdapter()

        // PhoneManagerBean rows are drawn by CategoryViewBinder, and the adapter needs this
        // registration before any item is bound.
        multiTypeAdapter.register(
            PhoneManagerBean::class.java,
            CategoryViewBinder(this)
        )
        recyclerView.setAdapter(multiTypeAdapter)

        // One category per row, each with a random number of entries
        val defaultViewModel = viewModel
        val defaultItems = ArrayList<PhoneManagerBean>()
        // The count for this category comes from getOrPutValue under key 0, given a fresh random
        // value of 3 to 5 from nextInt(3) + 3.
        defaultItems.add(
            PhoneManagerBean(
                "\u5b89\u5168\u9632\u62a4",
                defaultViewModel.randomSubList(
                    defaultViewModel.getOrPutValue(0, Random.nextInt(3) + 3),
                    defaultViewModel.securityItems
                )
            )
        )
        // Key 1 with nextInt(2) + 1 offers a count of 1 or 2 from interceptItems.
        defaultItems.add(
            PhoneManagerBean(
                "\u9a9a\u6270\u62e6\u622a",
                defaultViewModel.randomSubList(
                    defaultViewModel.getOrPutValue(1, Random.nextInt(2) + 1),
                    defaultViewModel.interceptItems
                )
            )
        )
        // Key 2 with nextInt(3) + 2 offers a count of 2 to 4 from optimizeItems.
        defaultItems.add(
            PhoneManagerBean(
                "\u7cfb\u7edf\u4f18\u5316",
                defaultViewModel.randomSubList(
                    defaultViewModel.getOrPutValue(2, Random.nextInt(3) + 2),
                    defaultViewModel.optimizeItems
                )
            )
        )
        // Key 3 with nextInt(3) + 1 offers a count of 1 to 3 from cleanItems.
        defaultItems.add(
            PhoneManagerBean(
                "\u6574\u4f53\u6027\u80fd",
                defaultViewModel.randomSubList(
                    defaultViewModel.getOrPutValue(3, Random.nextInt(3) + 1),
                    defaultViewModel.cleanItems
                )
            )
        )
        // Setting value directly requires the main thread, which onCreate runs on.
        defaultViewModel.items.value = defaultItems

        // A loader is created only when the placement is enabled and the manager returns one, and
        // its width is the screen width minus 32 dp.
        if (AdConfig.isAdEnabled("phone_guardian_finish_standalone")) {
            UniAdsManager.instance.createStandaloneLoader("phone_guardian_finish_standalone")?.let {
                val width = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(
                    GlobalState.app,
                    32
                )
                // The cast expects a WaterfallAdsLoader; any other loader type throws
                // ClassCastException here.
                val loader = it as WaterfallAdsLoader
                loader.setSize(width, -1)
                // The loader is bound to this activity only when it is not application-scoped.
                if (!loader.isApplicationScope()) {
                    loader.setActivity(this)
                }
                loader.load()
            }
        }
    }


    final override fun onDestroy() {
        super.onDestroy()
        // Both the delayed task and the Lottie animation are stopped, so neither runs against the
        // destroyed activity.
        handler.removeCallbacks(pendingRunnable)
        animationView.cancelAnimation()
    }

    fun startOptimization() {
        // This guard stops re-entry and stops a run on an activity that is no longer alive, before
        // any state changes.
        if (optimizing || !SystemInfo.isActivityAlive(this)) {
            return
        }
        this.optimizing = true
        // The container is dimmed and made unclickable, so it cannot be tapped again during the
        // run.
        this.optimizeContainer.setAlpha(0.6f)
        this.optimizeContainer.isClickable = false
        val phoneManagerViewModel = viewModel
        val currentItems = phoneManagerViewModel.items.value
        // With a null or empty list nothing is animated, but optimizing stays true and the Lottie
        // animation still plays.
        if (!(currentItems == null || currentItems.isEmpty())) {
            val newItems = ArrayList<PhoneManagerBean>()
            val totalItemCount = Ref.IntRef()
            // Each category is collapsed and set to state 11, and totalItemCount sums their item
            // counts; for example, categories of 4, 2, 3 and 1 items give 10.
            for (bean in currentItems) {
                bean.state = 11
                bean.isOpen = false
                newItems.add(bean)
                totalItemCount.element += bean.itemList.size
            }
            phoneManagerViewModel.items.value = newItems
            val manager = PhoneManagerViewModel.helper
            // A zero score is first replaced by a random 50 to 69, which becomes the starting
            // value of the animation.
            if (PhoneManagerViewModel.score == 0) {
                PhoneManagerViewModel.score = Random.nextInt(20) + 50
            }
            // previousScore is captured before the two checks below may zero the stored score, so
            // the animation still starts from the old value.
            val previousScore = PhoneManagerViewModel.score
            PhoneManagerViewModel.cache.clear()
            CommonPrefs.writer.putLong(
                "phone_manager_optimize_time",
                System.currentTimeMillis()
            )
            // The stored score is zeroed when an optimization is due and the score is above 90, or
            // when none is due and it is below 90.
            if (manager.isOptimizeDue && PhoneManagerViewModel.score > 90) {
                PhoneManagerViewModel.score = 0
            }
            if (!manager.isOptimizeDue && PhoneManagerViewModel.score < 90) {
                PhoneManagerViewModel.score = 0
            }
            val targetScore = manager.randomScore()
            // This is integer division: with previousScore 60, targetScore 95 and 10 items, step
            // is 35 / 10 = 3, and the remainder is dropped.
            val step = (targetScore - previousScore) / totalItemCount.element
            phoneManagerViewModel.currentIndex = 0
            val currentIndex = Ref.IntRef()
            // currentIndex starts at -1 and reaches CountAnimatorListener through the shared
            // IntRef, together with the total count.
            currentIndex.element = -1
            // The animator counts from 0 to the number of items at 200 ms per item, so 10 items
            // run for 2000 ms.
            val animator = ValueAnimator.ofInt(0, totalItemCount.element)
            animator.setDuration(totalItemCount.element * 200L)
            animator.addUpdateListener(
                CountAnimatorListener(
                    phoneManagerViewModel, previousScore, step, currentIndex, totalItemCount,
                    newItems
                )
            )

            animator.start()
            phoneManagerViewModel.animator = animator
            // The end listener is added after start, but with a non-zero duration the animation
            // has not ended yet, so it still receives the end.
            animator.addListener(
                AnimEndListener(
                    phoneManagerViewModel, newItems, targetScore
                )
            )
        }
        animationView.playAnimation()
    }

    /**
     * Back is intercepted, and the exit dialog appears instead of the activity finishing.
     */
    final override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * The dialog gets its action and close listeners first and is shown only while the activity is
     * alive.
     */
    fun showExitDialog() {
        var dialog = AuthorityDialogView(this)
        dialog.setActionListener(
            ExitDialogActionListener(
                this,
                dialog,
                3
            )
        )
        dialog.setCloseListener(DeleteDialogClickListener(this, dialog, 1))
        if (SystemInfo.isActivityAlive(this)) {
            (dialog as BaseDialog).show()
        }
    }


    companion object {

        @JvmField
        val initialState = 0

        @JvmStatic
        fun start(context: Context, source: String?) {
            // When an optimization is due, this activity opens with the source extra; otherwise a
            // result screen opens with the manager name and a random score through
            // JSPhoneManagerCompleteProvider.
            if (PhoneManagerViewModel.helper.isOptimizeDue) {
                var start = Intent(context, JSPhoneManagerActivity::class.java)
                start.putExtra("source", source)
                context.startActivity(start)
            } else {
                val completeName: String = PhoneManagerViewModel.helper.getManagerName()
                val completeScore: Int = PhoneManagerViewModel.helper.randomScore()

                JSSingleResultActivity.launch(
                    context, JSPhoneManagerCompleteProvider(
                        source, completeName,
                        completeScore.toInt()
                    )
                )
            }
        }
    }
}
